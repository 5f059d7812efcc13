/*
 * Serves the service list from the CMS interactor and single-service details from the
 * MockServicesData lists, picking the list by the caller's role.
 */
package ru.evdenia.ecosystem.features.services_suite.repository

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.mapTo

class ServicesInformationRepository(
    private val servicesData: MockServicesData,
    private val cmsInteractor: ICmsInteractor
) : IServicesInformationRepository {

    override suspend fun getServices(userRole: UserRole): List<ServiceResponse> {
        return cmsInteractor.getServiceList(userRole.mapTo())
    }

    override suspend fun getServiceDetails(
        userRole: UserRole,
        serviceId: String,
        isConnect: Boolean
    ): ServiceDetailsResponse {
        // Roles are compared by serverName, so only a role with MANAGER's serverName reads the
        // manager list; every other role reads the user list.
        val listData = if (userRole.serverName == UserRole.MANAGER.serverName)
            servicesData.detailsManagerServicesData
        else
            servicesData.detailsUserServicesData

        // first throws NoSuchElementException when nothing matches, for example
        // DeliveryFuelService requested with a non-manager role.
        return listData.first{ it.id == serviceId && it.hasConnect == isConnect}
    }
}
