/*
 * Declares the remote CMS queries as suspend functions: the services for a role, one service by
 * CMS id, and the feedback themes for a role, each returning its decoded response type.
 */
package ru.evdenia.mobileapp.features.cms.data_source.remote

import ru.evdenia.mobileapp.features.cms.model.response.ServiceDetailResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceListResponse
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

interface ICmsApi {

    suspend fun getServiceList(userRole: String): ServiceListResponse

    suspend fun getServiceById(serviceCmsId: String): ServiceDetailResponse

    suspend fun getFeedbackListThemes(userRole: String): FeedbackThemesListResponseDto

}
