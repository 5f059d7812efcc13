/*
 * Abstracts the requests data source: a paged, filtered search, the three lookup lists that filter
 * choices come from, single-request details, and creation with attachments given as content Uris.
 */
package ru.evdenia.mobileapp.features.requests.model.repository

import android.net.Uri
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsResponse

interface IRequestsRepository {
    /**
     * The filter is passed whole. The implementation turns its date range and selected items into
     * request values.
     */
    suspend fun getRequests(
        searchText: String,
        offset: Long,
        limit: Long,
        orderBy: String,
        sortOrder: String,
        filter: RequestsFilter
    ): RequestsResponse

    suspend fun getRequestTypes(): List<RequestType>
    suspend fun getRequestStatuses(): List<RequestState>
    suspend fun getRequestOwners(): List<RequestOwner>

    suspend fun getRequestDetails(id: String): RequestDetailsDto

    /**
     * Attachments arrive as Uris rather than bytes, so the implementation has to resolve each one
     * into an upload part.
     */
    suspend fun createRequest(
        message: String,
        typeId: Int,
        subject: String,
        fileUriList: List<Uri>
    ): CreatedRequestResponse
}
