/*
 * Declares the suspend operations for reading a service's state and submitting connection
 * requests, along with three fixed service IDs. Most operations take a service ID and return a
 * ServiceStatus, a boolean, or a ServiceInfo for that service. The repair flow instead takes
 * contact data and returns a created request. Every operation is suspend, so callers need a
 * coroutine.
 */
package ru.evdenia.mobileapp.features.services.model.interactor

import android.net.Uri
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo

interface IServicesInteractor {
    suspend fun getServiceStatus(serviceId: String): ServiceStatus
    suspend fun isServiceEnabled(serviceId: String): Boolean
    suspend fun getService(serviceId: String): ServiceInfo
    suspend fun createServiceConnectionPreRequest(serviceId: String, connectAction: ConnectAction): ServiceInfo
    suspend fun sendDocumentsForServiceConnection(serviceId: String, fileUriList: List<Uri>): ServiceInfo
    suspend fun sendRepairServiceConnectionRequest(contactData: RepairRequestContactsDto): CreatedRequestResponse
    suspend fun getConnectedServiceId(): List<String>

    /**
     * Fixed service IDs that callers can pass as the serviceId argument of the operations above.
     */
    companion object {
        const val INSURANCE_SERVICE_ID = "D098F3BC89FEE267E053024A14ACA851"
        const val PPR_PAY_SERVICE_ID = "6B9F5B30CE661896E053066914AC5029"
        const val REPAIR_SERVICE_ID = "78D2BD38A00359DCE053044A14ACC8CF"
    }
}
