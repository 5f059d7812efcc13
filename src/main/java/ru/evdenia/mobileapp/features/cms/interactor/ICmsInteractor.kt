package ru.evdenia.mobileapp.features.cms.interactor

import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

/**
 * Интерактор для работы с CMS, доступен через [CmsComponentApi]
 */
interface ICmsInteractor {

    /**
     * Получение списка сервисов
     */
    suspend fun getServiceList(serviceRole: ServiceRoles): List<ServiceResponse>

    /**
     * Получение детальной информации о сервисе по id
     *
     * @param serviceCmsId id сервиса в CMS
     */
    suspend fun getServiceById(
        serviceCmsId: String,
        serviceRole: ServiceRoles
    ): DetailServiceCmsResponse

    /**
     * Получение списка тем обратной связи для формы "Помощь и поддержка" поля "Тема обращения"
     */
    suspend fun getFeedbackThemesList(serviceRole: ServiceRoles): FeedbackThemesListResponseDto
}
