/*
 * Loads CMS service lists and service details over the network, saves each successful result in
 * preferences under its role, and serves those saved copies when a later request fails. Feedback
 * themes come only from the network and are not saved.
 */
package ru.evdenia.mobileapp.features.cms.repository

import ru.evdenia.mobileapp.features.cms.data_source.local.ICmsPreferences
import ru.evdenia.mobileapp.features.cms.data_source.remote.ICmsApi
import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

class CmsRepository(
    private val cmsApi: ICmsApi,
    private val cmsPreferences: ICmsPreferences
) : ICmsRepository {
    override suspend fun getServiceList(serviceRole: ServiceRoles): List<ServiceResponse> {
        try {
            val cmsResponse = cmsApi.getServiceList(serviceRole.serviceRole).data
            // An empty list is returned without being saved, so an older non-empty cache is kept.
            if (cmsResponse.isNotEmpty()) {
                cmsPreferences.saveCmsResponsesToSharedPreferences(cmsResponse, serviceRole)
            }
            return cmsResponse
        } catch (e: Exception) {
            // Any exception lands here, including one thrown while saving; if the cache for this
            // role is also empty, the caller gets NO_LIST_EXCEPTION.
            return cmsPreferences.getCmsResponsesFromSharedPreferences(serviceRole)
                .ifEmpty {
                    throw Exception(NO_LIST_EXCEPTION)
                }
        }
    }

    override suspend fun getServiceById(
        serviceCmsId: String,
        serviceRole: ServiceRoles
    ): DetailServiceCmsResponse {
        try {
            val cmsResponse = cmsApi.getServiceById(serviceCmsId).data
            cmsPreferences.saveCmsResponseToSharedPreferences(cmsResponse, serviceRole)
            return cmsResponse
        } catch (e: Exception) {
            // The lookup uses both id and role; null means no copy was saved.
            return cmsPreferences.getCmsResponseFromSharedPreferences(serviceCmsId, serviceRole)
                ?: throw Exception(NO_LIST_EXCEPTION)
        }
    }

    override suspend fun getFeedbackThemesList(serviceRole: ServiceRoles): FeedbackThemesListResponseDto {
        return try {
            cmsApi.getFeedbackListThemes(serviceRole.serviceRole)
        } catch (e: Exception) {
            // The original exception is dropped and only this fixed message reaches the caller.
            throw Exception(NO_LIST_EXCEPTION)
        }
    }

    companion object {
        private const val NO_LIST_EXCEPTION = "Нет закэшированных данных"
    }
}
