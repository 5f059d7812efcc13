/*
 * Drives a paged, searchable, sortable request list for a screen and publishes the results as
 * LiveData. Search, sort and load-more calls update the shared lastLoadingParams and push them
 * through a debounced flow. Filter changes from the interactor skip the debounce and reload at
 * once from offset zero. Both routes end in loadRequestList, which cancels any running load before
 * it starts a new one, so only the newest load posts Progress, Success or Error. A separate
 * collector passes each non-null created request to its own LiveData.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortBy
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortItem
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortOrder

class RequestListViewModel(
    internal val requestsInteractor: IRequestsInteractor
) : ViewModel() {
    /**
     * Holds the load in flight so that the next load can cancel it.
     */
    private var searchJob: Job? = null
    private val requestListLiveData = MutableLiveData<RequestListResult>()
    private val filterLiveData = MutableLiveData<RequestsFilter>()
    internal val createRequestResultLiveData = MutableLiveData<RequestDetailsDto>()
    private val searchTriggerDelayMs = 500L
    private val searchFlow = MutableSharedFlow<LoadingParams>()
    /**
     * Starting state: empty query, first page, sorted by update date ascending, with the default
     * page size.
     */
    internal var lastLoadingParams = LoadingParams(
        "", 0, SortItem(SortBy.DATE_UPDATING, SortOrder.ASCENDING, true)
    )

    init {
        viewModelScope.launch {
            requestsInteractor
                .filterPublisher
                .collect { filter ->
                    updateCurrentFilter(filter)
                    // Pages loaded under the old filter no longer apply, so the list starts over
                    // at offset zero.
                    lastLoadingParams = lastLoadingParams.copy(offset = 0L)
                    loadRequestList(lastLoadingParams, filter)
                }
        }
        viewModelScope.launch {
            // Only the last emission in each quiet window is loaded. For example, emissions at 0,
            // 200 and 400 ms produce one load, 500 ms after the third, using the filter current at
            // that moment.
            searchFlow
                .debounce(searchTriggerDelayMs)
                .collect { params ->
                    loadRequestList(params, requestsInteractor.filterPublisher.value)
                }
        }
        subscribeCreatedRequestPublisher()
    }

    internal fun updateCurrentFilter(filter: RequestsFilter) {
        filterLiveData.value = filter
    }

    private fun subscribeCreatedRequestPublisher() {
        viewModelScope.launch {
            requestsInteractor
                .getCreatedRequestPublisher()
                .collect {
                    // Null values are dropped, so observers of the created-request LiveData never
                    // receive null.
                    if (it != null) {
                        createRequestResultLiveData.value = it
                    }
                }
        }
    }

    fun observeCreateRequestResult(owner: LifecycleOwner, observer: Observer<RequestDetailsDto>) {
        createRequestResultLiveData.observe(owner, observer)
    }

    fun searchRequests(query: String) {
        viewModelScope.launch {
            // The copy keeps the current sort and limit. Only the query changes, and paging
            // restarts.
            lastLoadingParams = lastLoadingParams.copy(query = query, offset = 0L)
            searchFlow.emit(lastLoadingParams)
        }
    }

    fun orderRequests(sortItem: SortItem) {
        viewModelScope.launch {
            lastLoadingParams = lastLoadingParams.copy(
                offset = 0L,
                orderBy = SortItem(sortItem.sortBy, sortItem.sortOrder),
            )
            searchFlow.emit(lastLoadingParams)
        }
    }

    fun loadMore(totalCount: Long) {
        viewModelScope.launch {
            // The offset becomes the number of items already held. With 20 shown, the next request
            // skips 20 and asks for 20 more. This also passes through the debounce.
            lastLoadingParams = lastLoadingParams.copy(offset = totalCount, limit = LoadingParams.LOADING_LIMIT)
            searchFlow.emit(lastLoadingParams)
        }
    }

    internal fun loadRequestList(
        loadingParams: LoadingParams,
        filter: RequestsFilter
    ) {
        // Cancelling first stops an older, slower response from overwriting the result of this
        // newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Progress carries the params being loaded, so observers can tell which query and
                // page is pending.
                requestListLiveData.value = RequestListResult.Progress(loadingParams)
                val responseDto = requestsInteractor.getRequests(
                    loadingParams.query,
                    loadingParams.offset,
                    loadingParams.limit,
                    loadingParams.orderBy.sortBy.forRequest,
                    loadingParams.orderBy.sortOrder.forRequest,
                    filter
                )
                // Success returns the params and filter used, together with the server's count,
                // alongside the rows.
                requestListLiveData.value = RequestListResult.Success(
                    responseDto.requests,
                    loadingParams,
                    responseDto.count,
                    filter
                )
            } catch (throwable: Throwable) {
                // A cancellation means a newer load replaced this one, so no Error is posted.
                if (throwable is CancellationException) return@launch
                requestListLiveData.value = RequestListResult.Error(throwable)
            }
        }
    }

    fun observeRequestListResult(owner: LifecycleOwner, observer: Observer<RequestListResult>) {
        requestListLiveData.observe(owner, observer)
    }

    /**
     * Builds a new list on each access. It offers eight choices: four fields, each in descending
     * then ascending order.
     */
    val requestsSort: List<SortItem> get() {
        val resultList = mutableListOf<SortItem>()

        resultList.add(
            SortItem(
                sortBy = SortBy.DATE_UPDATING,
                sortOrder = SortOrder.DESCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.DATE_UPDATING,
                sortOrder = SortOrder.ASCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.REQUEST_NUMBER,
                sortOrder = SortOrder.DESCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.REQUEST_NUMBER,
                sortOrder = SortOrder.ASCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.STATE,
                sortOrder = SortOrder.DESCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.STATE,
                sortOrder = SortOrder.ASCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.DATE_CREATING,
                sortOrder = SortOrder.DESCENDING
            )
        )
        resultList.add(
            SortItem(
                sortBy = SortBy.DATE_CREATING,
                sortOrder = SortOrder.ASCENDING
            )
        )
        return resultList
    }

    /**
     * Each state posted to the request list LiveData is one of these three cases.
     */
    sealed class RequestListResult {
        class Success(
            val requestList: List<RequestDetailsDto>,
            val loadingParams: LoadingParams,
            val count: Int,
            val currentFilters: RequestsFilter
        ) : RequestListResult()

        class Progress(
            val loadingParams: LoadingParams
        ) : RequestListResult()

        class Error(val throwable: Throwable) : RequestListResult()
    }

    /**
     * The offset is the number of rows to skip and the limit is the page size. As a data class, it
     * is updated through copy at each call site.
     */
    data class LoadingParams(
        val query: String,
        val offset: Long,
        val orderBy: SortItem,
        val limit: Long = LOADING_LIMIT
    ) {
        companion object {
            /**
             * The default page size, used both for the initial params and by loadMore.
             */
            const val LOADING_LIMIT = 20L
        }
    }
}
