/*
 * Implements the services interactor by handing every call unchanged to the services repository,
 * each inside withContext on one dispatcher, so callers never block their own thread. The only
 * logic added here is isServiceEnabled, which reduces the repository's status to a boolean. No
 * state is held beyond the two constructor values, and no call order is required. Repository
 * exceptions reach the caller as they are.
 */
package ru.evdenia.mobileapp.features.services.model.interactor.impl

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository

/**
 * The dispatcher is a constructor parameter, so it can be replaced, for example in tests; by
 * default every call runs on Dispatchers.IO.
 */
class ServicesInteractor(
    private val servicesRepository: IServicesRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IServicesInteractor {

    override suspend fun getServiceStatus(serviceId: String): ServiceStatus =
        withContext(defaultDispatcher) {
            servicesRepository.getServiceAvailability(serviceId)
        }

    override suspend fun isServiceEnabled(serviceId: String): Boolean =
        withContext(defaultDispatcher) {
            // Only ServiceStatus.ON counts as enabled; any other status returns false. The nested
            // withContext targets the same dispatcher, so it causes no second thread switch.
            getServiceStatus(serviceId) == ServiceStatus.ON
        }

    override suspend fun getService(serviceId: String): ServiceInfo = withContext(defaultDispatcher) {
        servicesRepository.getService(serviceId)
    }

    override suspend fun createServiceConnectionPreRequest(
        serviceId: String,
        connectAction: ConnectAction
    ): ServiceInfo = withContext(defaultDispatcher) {
        servicesRepository.createServiceConnectionPreRequest(serviceId, connectAction)
    }

    override suspend fun sendDocumentsForServiceConnection(
        serviceId: String,
        fileUriList: List<Uri>
    ): ServiceInfo = withContext(defaultDispatcher) {
        // The URI list goes to the repository as given; this method does not check for an empty
        // list.
        servicesRepository.sendDocumentsForServiceConnection(serviceId, fileUriList)
    }

    override suspend fun sendRepairServiceConnectionRequest(contactData: RepairRequestContactsDto): CreatedRequestResponse =
        withContext(defaultDispatcher) {
            servicesRepository.createRepairConnectionRequest(contactData)
        }

    override suspend fun getConnectedServiceId(): List<String> = withContext(defaultDispatcher) {
        servicesRepository.getConnectedServiceId()
    }
}
