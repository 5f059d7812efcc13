/*
 * Passes each CMS call straight to the repository with the service role unchanged; it adds no
 * caching, mapping or error handling, so repository failures reach the caller as they are.
 */
package ru.evdenia.mobileapp.features.cms.interactor

import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.cms.repository.ICmsRepository
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

/**
 * Дефолтная реализация [ICmsInteractor]
 */
internal class CmsInteractor(private val cmsRepository: ICmsRepository) : ICmsInteractor {

    override suspend fun getServiceList(
        serviceRole: ServiceRoles,
    ): List<ServiceResponse> = cmsRepository.getServiceList(serviceRole = serviceRole)

    override suspend fun getServiceById(
        serviceCmsId: String,
        serviceRole: ServiceRoles,
    ): DetailServiceCmsResponse = cmsRepository.getServiceById(
        serviceCmsId = serviceCmsId,
        serviceRole = serviceRole
    )

    /**
     * Feedback themes come back as the feedback feature's DTO rather than as a CMS response model.
     */
    override suspend fun getFeedbackThemesList(
        serviceRole: ServiceRoles
    ): FeedbackThemesListResponseDto = cmsRepository.getFeedbackThemesList(serviceRole = serviceRole)
}
