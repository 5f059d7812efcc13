/*
 * Declares the suspend operations on services: reading a service's availability and details,
 * sending a connection request with or without documents, filing a repair request and listing
 * connected service ids. Both connection methods return ServiceInfo, the same type as getService,
 * so callers handle one result shape.
 */
package ru.evdenia.mobileapp.features.services.model.repository

import android.net.Uri
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo

interface IServicesRepository {
    suspend fun getServiceAvailability(serviceId: String): ServiceStatus
    suspend fun getService(serviceId: String): ServiceInfo
    suspend fun createServiceConnectionPreRequest(serviceId: String, connectAction: ConnectAction): ServiceInfo
    suspend fun sendDocumentsForServiceConnection(serviceId: String, fileUriList: List<Uri>): ServiceInfo
    suspend fun createRepairConnectionRequest(contactData: RepairRequestContactsDto): CreatedRequestResponse
    suspend fun getConnectedServiceId(): List<String>
}
