/*
 * Connects the requests screens to IRequestsRepository and keeps their shared in-memory state.
 * Repository calls for details, creation and paged lists switch to defaultDispatcher and run
 * through errorFactory.executeSuspend. StateFlows hold the last created request, the applied
 * filter and a separate draft filter, plus cached filter option lists. The draft is reset by
 * prepareFilter, replaced by applyPreparedFilter and committed with applyFilter.
 */
package ru.evdenia.mobileapp.features.requests.model.interactor

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsResponse
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository

class RequestsInteractor(
    private val requestsRepository: IRequestsRepository,
    private val errorFactory: ICommonErrorFactory,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IRequestsInteractor {

    /**
     * Null until applyCreatedRequest stores a value; read by getCreatedRequest and
     * getCreatedRequestPublisher.
     */
    private val createdRequestPublisher = MutableStateFlow<RequestDetailsDto?>(null)

    /**
     * Applied filter; preparedFilter is the editable draft, kept apart so edits don't change the
     * applied filter until applyFilter.
     */
    private var currentFilter: RequestsFilter = RequestsFilter.empty()
    private var preparedFilter: RequestsFilter = currentFilter.copy()

    override val filterPublisher: MutableStateFlow<RequestsFilter> = MutableStateFlow(currentFilter)
    override val preparedFilterPublisher: MutableStateFlow<RequestsFilter> = MutableStateFlow(preparedFilter)

    /**
     * Cache of filter option lists; null until getRequestsFiltersDto first loads them.
     */
    private val requestsFiltersPublisher = MutableStateFlow<RequestsFiltersDto?>(null)

    /**
     * The repository result is returned unchanged.
     */
    override suspend fun getRequestDetails(id: String): RequestDetailsDto {
        return withContext(defaultDispatcher) {
            errorFactory.executeSuspend {
                requestsRepository.getRequestDetails(id)
            }
        }
    }

    /**
     * Only requestType 0 and 1 are handled. For example, type 1 with topic "A" and reason "B"
     * sends "A B". Any other value throws before the repository is called.
     */
    override suspend fun createRequest(
        topic: String,
        reason: String,
        typeId: Int,
        requestType: Int,
        fileUriList: List<Uri>
    ): CreatedRequestResponse {
        return withContext(defaultDispatcher) {
            // Request body text depends on the request type
            val text = when (requestType) {
                // trimMargin strips everything up to each "|" and drops the blank first and last
                // lines, so the text is four lines: label, topic, label, reason.
                0 -> """
                            |Тема заявки:
                            |$topic
                            |Цель и/или причина отправки заявки:
                            |$reason
                        """.trimMargin()

                1 -> "$topic $reason"
                else -> throw Exception("Unknown type")
            }
            // The text is built before this block, so the unknown-type exception is not passed
            // through errorFactory.
            errorFactory.executeSuspend {
                requestsRepository.createRequest(
                    text,
                    typeId,
                    "Заявка из ЛК",
                    fileUriList
                )
            }
        }
    }

    /**
     * The filter comes from the caller, not from currentFilter.
     */
    override suspend fun getRequests(
        searchText: String,
        offset: Long,
        limit: Long,
        orderBy: String,
        sortOrder: String,
        filter: RequestsFilter
    ): RequestsResponse {
        return withContext(defaultDispatcher) {
            errorFactory.executeSuspend {
                requestsRepository.getRequests(searchText, offset, limit, orderBy, sortOrder, filter)
            }
        }
    }

    /**
     * Each collection starts its own subscription, getting the current value first and then every
     * later change.
     */
    override suspend fun getCreatedRequestPublisher(): Flow<RequestDetailsDto?> {
        return flow {
            createdRequestPublisher.collect {
                createdRequestPublisher.emit(it)
                emit(it)
            }
        }
    }

    override fun getCreatedRequest(): RequestDetailsDto? {
        return createdRequestPublisher.value
    }

    /**
     * Calling this with null clears the stored request.
     */
    override suspend fun applyCreatedRequest(request: RequestDetailsDto?) {
        createdRequestPublisher.emit(request)
    }

    /**
     * Discards any unapplied draft edits by copying the applied filter again.
     */
    override suspend fun prepareFilter() {
        preparedFilter = currentFilter.copy()
        preparedFilterPublisher.emit(preparedFilter)
    }

    /**
     * Re-publishes the draft as is, without resetting it to the applied filter.
     */
    override suspend fun prepareSingleFilter() {
        preparedFilterPublisher.emit(preparedFilter)
    }

    /**
     * Publishes the draft before the applied filter. tryEmit on a MutableStateFlow always
     * succeeds.
     */
    override suspend fun applyFilter(filter: RequestsFilter) {
        currentFilter = filter
        preparedFilter = filter.copy()

        preparedFilterPublisher.tryEmit(preparedFilter)
        filterPublisher.emit(currentFilter)
    }

    /**
     * Only the draft changes; currentFilter and filterPublisher keep their values.
     */
    override suspend fun applyPreparedFilter(filter: RequestsFilter) {
        preparedFilter = filter

        preparedFilterPublisher.emit(preparedFilter)
    }

    /**
     * Runs in the collector's context, without withContext or errorFactory, so repository failures
     * reach the collector directly.
     */
    override suspend fun getRequestsFiltersDto(): Flow<RequestsFiltersDto> {

        return flow {
            requestsFiltersPublisher.collect {

                // Load filter values from the repository when none are cached yet
                val collectedFilters = it ?: RequestsFiltersDto(
                    requestTypes = getRequestTypes(),
                    requestAuthors = getRequestAuthors(),
                    requestStatuses = getRequestStatuses()
                )

                // Storing the loaded lists lets later collections reuse them instead of calling
                // the repository.
                requestsFiltersPublisher.emit(collectedFilters)
                emit(collectedFilters)
            }
        }
    }

    /**
     * These three helpers copy repository results into mutable lists. Owners become requestAuthors
     * in RequestsFiltersDto.
     */
    private suspend fun getRequestTypes(): MutableList<RequestType> {
        return requestsRepository.getRequestTypes().toMutableList()
    }

    private suspend fun getRequestStatuses(): MutableList<RequestState> {
        return requestsRepository.getRequestStatuses().toMutableList()
    }

    private suspend fun getRequestAuthors(): MutableList<RequestOwner> {
        return requestsRepository.getRequestOwners().toMutableList()
    }


    data class RequestsFiltersDto(
        val requestTypes: List<RequestType>,
        val requestAuthors: List<RequestOwner>,
        val requestStatuses: List<RequestState>
    )
}
