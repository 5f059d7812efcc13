/*
 * Declares the local cache for CMS service data. It saves and reads a role-scoped list of service
 * summaries, and saves and reads one service detail by CMS id and role. The single read may return
 * null.
 */
package ru.evdenia.mobileapp.features.cms.data_source.local

import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles

interface ICmsPreferences {
    fun saveCmsResponsesToSharedPreferences(
        cmsResponses: List<ServiceResponse>,
        serviceRoles: ServiceRoles,
    )

    fun saveCmsResponseToSharedPreferences(
        cmsResponse: DetailServiceCmsResponse,
        serviceRoles: ServiceRoles,
    )

    fun getCmsResponsesFromSharedPreferences(serviceRoles: ServiceRoles): List<ServiceResponse>
    fun getCmsResponseFromSharedPreferences(
        serviceCmsId: String,
        serviceRoles: ServiceRoles,
    ): DetailServiceCmsResponse?
}
