/*
 * Retrofit declarations for the services backend. They read a single service, the list of enabled
 * service ids and a service's state, and they post connection or repair requests. The paths have
 * no leading slash, so Retrofit resolves them relative to the configured base URL.
 */
package ru.evdenia.mobileapp.features.services.model.data_source.remote

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceStatusResponse

interface IServicesApi {

    @GET("commercial-srv/services/{serviceId}")
    suspend fun getService(
        @Path("serviceId") serviceId: String
    ): ServiceInfo

    @GET("commercial-srv/enabled-services")
    suspend fun getConnectedServiceId(): List<String>

    /**
     * Unlike the single-service read above, this path ends with a slash, and it is sent as
     * written.
     */
    @GET("commercial-srv/services/{serviceId}/state/")
    suspend fun getServiceAvailability(
        @Path("serviceId") serviceId: String
    ): ServiceStatusResponse

    /**
     * Sends a multipart form in which each field arrives as a prebuilt part and each element of
     * files is added as its own part.
     */
    @Multipart
    @POST("commercial-srv/request/post")
    suspend fun createServiceConnectionRequest(
        @Part serviceId: MultipartBody.Part,
        @Part requestState: MultipartBody.Part,
        @Part operatorId: MultipartBody.Part,
        @Part fineSmsNotification: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>,
    ): ServiceInfo

    @POST("repair/contacts")
    suspend fun createRepairConnectionRequest(
        @Body requestData: RepairRequestContactsDto
    ): CreatedRequestResponse
}
