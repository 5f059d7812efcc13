/*
 * Declares the suspending source for services: the service list for a user role, and one service's
 * details chosen by role, service id and connection flag.
 */
package ru.evdenia.ecosystem.features.services_suite.repository

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse

interface IServicesInformationRepository {
    suspend fun getServices(userRole: UserRole): List<ServiceResponse>
    suspend fun getServiceDetails(userRole: UserRole, serviceId: String, isConnect: Boolean): ServiceDetailsResponse

}
