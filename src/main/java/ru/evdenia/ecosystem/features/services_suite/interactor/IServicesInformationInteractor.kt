/*
 * Declares suspend lookups of the service list and of one service's details, each taking the
 * caller's UserRole.
 */
package ru.evdenia.ecosystem.features.services_suite.interactor

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse

interface IServicesInformationInteractor {

    suspend fun getServices(userRole: UserRole): List<ServiceResponse>

    /**
     * ServicesInformationInteractor passes all three arguments unchanged to the repository.
     */
    suspend fun getServiceDetails(
        userRole: UserRole,
        serviceId: String,
        isConnect: Boolean
    ): ServiceDetailsResponse
}
