/*
 * Implements the services repository on top of IServicesApi, running every API call inside
 * errorFactory.executeSuspend so all requests share one execution path. Both connection methods
 * call the same multipart endpoint with the same form fields. The pre-request sends the caller's
 * action and no files, while the document upload fixes the action to SWITCH_ON and attaches one
 * part per URI. Availability is the only method that converts its response, parsing the raw state
 * into ServiceStatus; the others return the API result unchanged.
 */
package ru.evdenia.mobileapp.features.services.model.repository.impl

import android.net.Uri
import okhttp3.MultipartBody
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.core.model.data_source.ContentUriRequestBody
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.IServicesApi
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository
import ru.evdenia.mobileapp.manager.utils.getFileName

class ServicesRepository(
    private val servicesApi: IServicesApi,
    private val errorFactory: ICommonErrorFactory
) : IServicesRepository {

    /**
     * The parse runs after executeSuspend returns, on the response it produced, so it sits outside
     * the wrapped block.
     */
    override suspend fun getServiceAvailability(serviceId: String): ServiceStatus =
        errorFactory.executeSuspend {
            servicesApi.getServiceAvailability(serviceId)
        }.let { response -> ServiceStatus.parse(response.state) }

    override suspend fun getService(serviceId: String): ServiceInfo =
        errorFactory.executeSuspend {
            servicesApi.getService(serviceId)
        }

    override suspend fun createServiceConnectionPreRequest(serviceId: String, connectAction: ConnectAction): ServiceInfo =
        errorFactory.executeSuspend {
            // The form field names must match what the endpoint reads, and the empty list at the
            // end means no file parts are attached.
            servicesApi.createServiceConnectionRequest(
                MultipartBody.Part.createFormData("idClientUsl", serviceId),
                MultipartBody.Part.createFormData("requestState", connectAction.serverValue.toString()),
                MultipartBody.Part.createFormData("operatorId", ""),
                MultipartBody.Part.createFormData("fineSmsNotification", "0"),
                listOf()
            )
        }

    override suspend fun sendDocumentsForServiceConnection(serviceId: String, fileUriList: List<Uri>): ServiceInfo =
        errorFactory.executeSuspend {
            // Parts are named files[0], files[1] and so on, following the order of fileUriList,
            // and an empty list sends the request with no file parts. Each file name comes from
            // getFileName with the App context, and each body is a ContentUriRequestBody over the
            // App content resolver and that URI.
            val requestFiles = fileUriList.mapIndexed { index, uri ->
                MultipartBody.Part.createFormData(
                    name = "files[$index]",
                    filename = uri.getFileName(App.get()),
                    body = ContentUriRequestBody(App.get().contentResolver, uri)
                )
            }

            // Sends the same fields as the pre-request, except that the state is always SWITCH_ON,
            // whatever action the caller chose earlier.
            servicesApi.createServiceConnectionRequest(
                MultipartBody.Part.createFormData("idClientUsl", serviceId),
                MultipartBody.Part.createFormData("requestState", ConnectAction.SWITCH_ON.serverValue.toString()),
                MultipartBody.Part.createFormData("operatorId", ""),
                MultipartBody.Part.createFormData("fineSmsNotification", "0"),
                requestFiles
            )
        }

    override suspend fun createRepairConnectionRequest(contactData: RepairRequestContactsDto): CreatedRequestResponse =
        errorFactory.executeSuspend {
            servicesApi.createRepairConnectionRequest(contactData)
        }

    /**
     * Returns the list from the API as is.
     */
    override suspend fun getConnectedServiceId(): List<String> =
        errorFactory.executeSuspend {
            servicesApi.getConnectedServiceId()
        }
}
