/*
 * Implements IServicesInformationInteractor by forwarding each call unchanged to
 * IServicesInformationRepository. It adds no mapping or error handling, so the repository's
 * results and exceptions reach callers as they are.
 */
package ru.evdenia.ecosystem.features.services_suite.interactor

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse
import ru.evdenia.ecosystem.features.services_suite.repository.IServicesInformationRepository
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse

class ServicesInformationInteractor(
    val servicesInformationRepository: IServicesInformationRepository
) : IServicesInformationInteractor {

    override suspend fun getServices(userRole: UserRole): List<ServiceResponse> {
        return servicesInformationRepository.getServices(userRole)
    }

    override suspend fun getServiceDetails(
        userRole: UserRole,
        serviceId: String,
        isConnect: Boolean
    ): ServiceDetailsResponse = servicesInformationRepository.getServiceDetails(userRole, serviceId, isConnect)
}
