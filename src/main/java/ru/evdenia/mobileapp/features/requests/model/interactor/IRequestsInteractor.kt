/*
 * Declares the requests use-case layer. It keeps an applied filter and a separately prepared
 * filter as StateFlows and publishes the last created request. It also loads details and filter
 * choices, creates requests from file Uris and runs paged searches against a given filter.
 */
package ru.evdenia.mobileapp.features.requests.model.interactor

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsResponse

interface IRequestsInteractor {
    suspend fun getRequestsFiltersDto(): Flow<RequestsInteractor.RequestsFiltersDto>
    suspend fun applyFilter(filter: RequestsFilter)
    suspend fun prepareFilter()

    val filterPublisher: StateFlow<RequestsFilter>
    suspend fun applyPreparedFilter(filter: RequestsFilter)
    suspend fun prepareSingleFilter()
    val preparedFilterPublisher: StateFlow<RequestsFilter>

    suspend fun getRequestDetails(id: String): RequestDetailsDto

    suspend fun applyCreatedRequest(request: RequestDetailsDto?)
    suspend fun getCreatedRequestPublisher(): Flow<RequestDetailsDto?>
    fun getCreatedRequest(): RequestDetailsDto?

    suspend fun createRequest(
        topic: String,
        reason: String,
        typeId: Int,
        requestType: Int,
        fileUriList: List<Uri>
    ): CreatedRequestResponse

    suspend fun getRequests(
        searchText: String,
        offset: Long,
        limit: Long,
        orderBy: String,
        sortOrder: String,
        filter: RequestsFilter
    ): RequestsResponse
}
