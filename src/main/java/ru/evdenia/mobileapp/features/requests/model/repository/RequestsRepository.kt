/*
 * Implements the repository over IRequestsApi. Lookups and details pass straight through.
 * createRequest builds multipart parts and a random form id. getRequests flattens a RequestsFilter
 * into date strings and id lists. File names and content are resolved through App.get() when
 * uploading.
 */
package ru.evdenia.mobileapp.features.requests.model.repository

import android.net.Uri
import android.text.format.DateFormat
import kotlin.random.Random
import okhttp3.MultipartBody
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core.model.data_source.ContentUriRequestBody
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.remote.IRequestsApi
import ru.evdenia.mobileapp.manager.utils.getFileName

class RequestsRepository(
    private val requestsApi: IRequestsApi
) : IRequestsRepository {
    override suspend fun getRequestDetails(id: String): RequestDetailsDto =
        requestsApi.getRequestDetails(id)

    override suspend fun createRequest(
        message: String,
        typeId: Int,
        subject: String,
        fileUriList: List<Uri>
    ): CreatedRequestResponse {
        // Sends a random six-digit number plus "-form" as the JsHttpRequest value, e.g.
        // 482913-form. The upper bound is exclusive, so values run from 100000 to 999998.
        val formId = "${Random.nextInt(100_000, 999_999)}-form"
        // Files become parts named files[0], files[1] and so on, in list order. An empty list
        // sends no file parts.
        return requestsApi.createRequest(
            jsHttpRequest = formId,
            message = MultipartBody.Part.createFormData("message", message),
            typeId = typeId,
            subject = subject,
            files = fileUriList.mapIndexed { index, uri ->
                MultipartBody.Part.createFormData(
                    name = "files[$index]",
                    filename = uri.getFileName(App.get()),
                    ContentUriRequestBody(App.get().contentResolver, uri)
                )
            }
        )
    }

    override suspend fun getRequests(
        searchText: String,
        offset: Long,
        limit: Long,
        orderBy: String,
        sortOrder: String,
        filter: RequestsFilter
    ): RequestsResponse {
        val dateRange = filter.dateRange
        // Each formatted date is reused: from fills date_from and startDate, to fills date_to and
        // finishDate.
        val from = DateFormat.format("dd.MM.yyyy", dateRange.dateFrom()).toString()
        val to = DateFormat.format("dd.MM.yyyy", dateRange.dateTo()).toString()
        // Types and states are joined by id and owners by idAccount, e.g. types 3 and 7 give
        // "3,7". The refresh default of 1 is kept.
        return requestsApi.getRequests(
            dateFrom = from, dateTo = to, searchText = searchText,
            offset = offset, limit = limit, orderBy = orderBy,
            sortOrder = sortOrder, requestTypes = filter.requestTypes.joinToString(",") { it.id.toString() },
            startDate = from, requestStates = filter.requestStatuses.joinToString(",") { it.id.toString() },
            requestOwners = filter.requestAuthors.joinToString(",") { it.idAccount.toString() }, finishDate = to
        )
    }

    override suspend fun getRequestTypes(): List<RequestType> =
        requestsApi.getRequestTypes()

    override suspend fun getRequestStatuses(): List<RequestState> =
        requestsApi.getRequestStates()

    override suspend fun getRequestOwners(): List<RequestOwner> =
        requestsApi.getRequestOwners()
}
