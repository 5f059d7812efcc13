package ru.evdenia.mobileapp.features.cms.repository

import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

/**
 * In CmsRepository, service lists and single services fall back to data cached per role when the
 * request fails; feedback themes have no such fallback.
 */
interface ICmsRepository {
    /**
     * Получение списка услуг по роли
     * @param serviceRole - роль услуг для запроса
     */
    suspend fun getServiceList(serviceRole: ServiceRoles): List<ServiceResponse>

    /**
     * Получение конкретной услуги
     * @param serviceCmsId - ID услуги к котоой мы хотим перейти
     * @param serviceRole - Роль пользователя
     */
    suspend fun getServiceById(serviceCmsId: String, serviceRole: ServiceRoles): DetailServiceCmsResponse

    /**
     * Получение списка тем для обратной связи
     */
    suspend fun getFeedbackThemesList(serviceRole: ServiceRoles): FeedbackThemesListResponseDto
}
