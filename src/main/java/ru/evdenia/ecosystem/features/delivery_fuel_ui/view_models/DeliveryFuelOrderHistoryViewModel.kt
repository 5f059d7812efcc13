/*
 * Loads pages of fuel-order requests for the current year and reports each load through one
 * LiveData as Progress, then Success or Error. Construction starts the first page with default
 * parameters and subscribes to the interactor's created-request flow, whose non-null items reach a
 * second LiveData through CreatedRequestCollector. lastLoadingParams is shared state: loadMore
 * rewrites its offset and reuses its query and sort order for the next page. Views subscribe with
 * a LifecycleOwner through the two observe methods.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.delivery_fuel.interactor.DeliveryFuelInteractor
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortBy
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortItem
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortOrder

class DeliveryFuelOrderHistoryViewModel(
    private val requestsInteractor: IRequestsInteractor
) : ViewModel() {

    /**
     * States published for each page load: Progress first, then exactly one of Success or Error,
     * unless the coroutine is cancelled.
     */
    sealed class RequestListResult {

        class Success(
            val requestList: List<RequestDetailsDto>,
            val loadingParams: LoadingParams,
            val count: Int,
            val filter: RequestsFilter
        ) : RequestListResult()

        class Error(val throwable: Throwable) : RequestListResult()

        class Progress(val loadingParams: LoadingParams) : RequestListResult()
    }

    data class LoadingParams(
        val query: String,
        val offset: Long,
        val orderBy: SortItem,
        val limit: Long = LOADING_LIMIT
    ) {
        companion object {
            /**
             * Page size; loadMore resets the limit to this value for every later page.
             */
            const val LOADING_LIMIT = 20L
        }
    }

    /**
     * Parameters of the latest page request, starting at offset 0 with an empty query, sorted by
     * update date ascending.
     */
    private var lastLoadingParams = LoadingParams(
        query = "",
        offset = 0,
        orderBy = SortItem(
            SortBy.DATE_UPDATING,
            SortOrder.ASCENDING,
            true
        )
    )

    private val requestListLiveData = MutableLiveData<RequestListResult>()

    /**
     * Internal so CreatedRequestCollector can set it; outside code only observes it through
     * observeCreateRequestResult.
     */
    internal val createRequestResultLiveData = MutableLiveData<RequestDetailsDto>()

    fun observeRequestListResult(
        owner: LifecycleOwner,
        observer: Observer<RequestListResult>
    ) {
        requestListLiveData.observe(owner, observer)
    }

    fun observeCreateRequestResult(
        owner: LifecycleOwner,
        observer: Observer<RequestDetailsDto>
    ) {
        createRequestResultLiveData.observe(owner, observer)
    }

    init {
        viewModelScope.launch {
            loadRequestList(loadingParams = lastLoadingParams)
        }
        subscribeCreatedRequestPublisher()
    }

    fun loadMore(totalCount: Long) {
        viewModelScope.launch {
            // The offset comes from the caller's item count, so after 20 loaded items loadMore(20)
            // asks for items 20 to 39 with the same query and sort.
            lastLoadingParams = lastLoadingParams.copy(
                offset = totalCount,
                limit = LoadingParams.LOADING_LIMIT
            )
            loadRequestList(loadingParams = lastLoadingParams
            )
        }
    }

    private fun subscribeCreatedRequestPublisher() {
        viewModelScope.launch {
            requestsInteractor.getCreatedRequestPublisher().collect(CreatedRequestCollector(this@DeliveryFuelOrderHistoryViewModel))
        }
    }

    private fun loadRequestList(loadingParams: LoadingParams) {
        viewModelScope.launch {
            try {
                // Restricts results to the current year's date range and to the order-fuel request
                // type only.
                val filter = RequestsFilter(
                    DateRange.currentYear(),
                    listOf(RequestType(DeliveryFuelInteractor.REQUEST_TYPE_ORDER_FUEL.toLong(), "")),
                    listOf(),
                    listOf(),
                    false
                )

                // Set before the request starts, so observers can show loading for these
                // parameters.
                requestListLiveData.value = RequestListResult.Progress(loadingParams)

                val response = requestsInteractor.getRequests(
                    loadingParams.query,
                    loadingParams.offset,
                    loadingParams.limit,
                    loadingParams.orderBy.sortBy.forRequest,
                    loadingParams.orderBy.sortOrder.forRequest,
                    filter
                )

                // Echoes the parameters and filter used, along with the total count the interactor
                // reported.
                requestListLiveData.value = RequestListResult.Success(
                    requestList = response.requests,
                    loadingParams = loadingParams,
                    count = response.count,
                    filter = filter
                )
            } catch (e: Throwable) {
                // Cancellation, such as when viewModelScope is cleared, ends the coroutine without
                // publishing an Error.
                if (e is CancellationException) return@launch

                requestListLiveData.value = RequestListResult.Error(e)
            }
        }
    }
}
