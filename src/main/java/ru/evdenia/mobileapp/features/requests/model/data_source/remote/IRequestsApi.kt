/*
 * Declares the Retrofit endpoints for requests: lookup lists of owners, states and types, one
 * request's details, a paged and filtered search, and multipart creation with attachments. Every
 * call is a suspend function, so it runs inside a coroutine and throws on network or non-success
 * HTTP responses instead of returning an error value.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.remote

import android.text.format.DateFormat
import java.util.Date
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsResponse
import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper

interface IRequestsApi {

    @GET("requests/owners")
    suspend fun getRequestOwners(): List<RequestOwner>

    @GET("requests/states")
    suspend fun getRequestStates(): List<RequestState>

    @GET("request/types")
    suspend fun getRequestTypes(): List<RequestType>

    @GET("request/get-one-request/{id}")
    suspend fun getRequestDetails(
        @Path("id") id: String
    ): RequestDetailsDto

    /**
     * The date range goes out twice, as path segments and as the startDate and finishDate query
     * values. The date defaults use dd.MM.yyyy and run from the first day of the month to today;
     * they are evaluated on each call. The filter lists are comma-joined id strings, and an empty
     * string is sent when nothing is selected.
     */
    @GET("requests/dateFrom/{date_from}/dateTo/{date_to}/")
    suspend fun getRequests(
        @Path("date_from") dateFrom: String =
            DateFormat.format("dd.MM.yyyy", DayDateHelper.firstDayOfMonth).toString(),
        @Path("date_to") dateTo: String = DateFormat.format("dd.MM.yyyy", Date()).toString(),
        @Query("q") searchText: String,
        @Query("offset") offset: Long = 0,
        @Query("limit") limit: Long = 1_000,
        @Query("sortBy") orderBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("refresh") refresh: Int = 1,
        // filters
        @Query("requestTypes") requestTypes: String,
        @Query("startDate") startDate: String,
        @Query("requestStates") requestStates: String,
        @Query("requestOwners") requestOwners: String,
        @Query("finishDate") finishDate: String
    ): RequestsResponse

    /**
     * The body is multipart form data. message arrives as a prebuilt part. Retrofit's converter
     * turns typeId and subject into named parts. Each file part carries its own form name and
     * filename.
     */
    @Multipart
    @POST("request")
    suspend fun createRequest(
        @Query("JsHttpRequest") jsHttpRequest: String,

        @Part message: MultipartBody.Part,
        @Part("typeId") typeId: Int,
        @Part("subject") subject: String,
        @Part files: List<MultipartBody.Part>
    ): CreatedRequestResponse
}
