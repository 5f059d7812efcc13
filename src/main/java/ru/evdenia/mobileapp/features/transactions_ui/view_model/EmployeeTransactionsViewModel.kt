/*
 * Drives the employee transactions screen by turning filter changes into transaction loads and
 * exposing the results and analytics as LiveData. initialize must run first: it stores the card
 * number and starts two collectors. Every emission of the interactor's form-data stream restarts
 * the list load at offset 0, while search text is debounced and written back into that form data.
 * Each list load replaces the previous one through searchJob, posts Progress and then Success or
 * Error, and starts a separate analytics load.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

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
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.DateRange

class EmployeeTransactionsViewModel(
    internal val transactionsInteractor: IEmployeeTransactionsInteractor
) : ViewModel() {

    /**
     * Quiet period for the search debounce: a query is applied only after 500 ms with no newer
     * text.
     */
    private val searchTriggerDelayMs = 500L

    /**
     * Created with no replay and no buffer, so emit waits for the debounce collector, and a query
     * emitted before initialize subscribes is dropped.
     */
    private val searchFlow: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * Shared paging state. Every path that starts a new query resets offset to 0 and refresh to 1,
     * and each load stamps limit with LOADING_LIMIT before Success publishes it.
     */
    internal var lastLoadingParams: LoadingParams = LoadingParams(offset = 0, refresh = 1)

    private val transactionsListDataResultLiveData = MutableLiveData<TransactionsListResult>()
    private val analyticsDataResultLiveData = MutableLiveData<TransactionAnalyticsResult>()

    /**
     * Holds the latest list load so that a newer load can cancel it, which leaves only the last
     * started load able to publish a result.
     */
    private var searchJob: Job? = null
    private var cardNumber: String? = null

    fun initialize(cardNumber: String?) {
        this.cardNumber = cardNumber
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope, and each new filter value restarts from
            // the first page.
            transactionsInteractor.formDataPublisher.getCurrentFormDataPublisher().collect { filters ->
                lastLoadingParams = lastLoadingParams.copy(offset = 0, refresh = 1)
                loadMoreTransactions(lastLoadingParams.offset, filters)
            }
        }

        // Debounced search queries are written into the current filter
        viewModelScope.launch {
            // For example, "a", "ab" and "abc" sent within 500 ms collapse to a single "abc"
            // copied into the current form data; any reload comes from the publisher stream
            // collected above.
            searchFlow
                .debounce(searchTriggerDelayMs)
                .collect { query ->
                    lastLoadingParams = lastLoadingParams.copy(offset = 0, refresh = 1)
                    transactionsInteractor.formDataPublisher.applyCurrentFormData(
                        transactionsInteractor.formDataPublisher.getCurrentFormData().copy(
                            searchQuery = TransactionsFilterType.SearchQuery(query)
                        )
                    )
                }
        }

    }

    internal fun loadMoreTransactions(offset: Int, filters: TransactionsFilter) {
        // Cancelling first keeps a stale response, such as one for an older search, from
        // overwriting the newer list.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Assigning value directly relies on viewModelScope running on the main thread.
                transactionsListDataResultLiveData.value = TransactionsListResult.Progress(
                    isInitialState = offset == 0,
                    currentFilter = transactionsInteractor.formDataPublisher.getCurrentFormData()
                )
                lastLoadingParams = lastLoadingParams.copy(offset = offset, limit = LoadingParams.LOADING_LIMIT)

                val loadedTransactions = transactionsInteractor.loadTransactions(
                    cardNumber = cardNumber,
                    filter = filters
                )

                // Launches its own coroutine and is not awaited, so analytics load in parallel and
                // are not cancelled together with searchJob.
                loadTransactionsAnalytics()

                transactionsListDataResultLiveData.value = TransactionsListResult.Success(
                    isInitialState = offset == 0,
                    transactionsData = loadedTransactions,
                    loadingParams = lastLoadingParams,
                    currentFilter = transactionsInteractor.formDataPublisher.getCurrentFormData()
                )
            } catch (t: Throwable) {
                // A superseded job ends with CancellationException, and returning here keeps a
                // cancelled load from showing an Error state.
                if (t is CancellationException) {
                    return@launch
                }
                // Error carries the filter count read at the moment of failure.
                transactionsListDataResultLiveData.value = TransactionsListResult.Error(
                    throwable = t,
                    countAppliedFilters = transactionsInteractor.formDataPublisher.getCurrentFormData().filterCount
                )
            }
        }
    }

    fun loadTransactionsAnalytics() {
        viewModelScope.launch {
            try {
                // Progress is a single object, so every analytics load posts the same instance
                // before its result.
                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Progress
                val loadedAnalytics = transactionsInteractor.loadTransactionAnalytics()

                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Success(
                    analyticsData = loadedAnalytics
                )
            } catch (t: Throwable) {
                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Error(
                    throwable = t
                )
            }
        }
    }

    fun setDateRangeFilter(dateRange: DateRange) {
        viewModelScope.launch {
            lastLoadingParams = lastLoadingParams.copy(offset = 0, refresh = 1)

            // Only writes the new date range into the form data; any reload comes through the
            // publisher stream collected in initialize.
            transactionsInteractor.formDataPublisher.applyCurrentFormData(
                transactionsInteractor.formDataPublisher.getCurrentFormData().copy(
                    dateRange = dateRange
                )
            )
        }
    }

    fun setSearchQuery(query: String) {
        viewModelScope.launch {
            // Runs inside a coroutine because emit may suspend until the debounced collector takes
            // the value.
            searchFlow.emit(query)
        }
    }

    fun refreshTransactions() {
        viewModelScope.launch {
            lastLoadingParams = lastLoadingParams.copy(offset = 0, refresh = 1)
            // Unlike filter changes, a refresh calls the loader directly with the current form
            // data instead of going through the publisher.
            loadMoreTransactions(
                lastLoadingParams.offset,
                transactionsInteractor.formDataPublisher.getCurrentFormData()
            )
        }
    }

    fun observeTransactionsListResult(owner: LifecycleOwner, observer: Observer<TransactionsListResult>) {
        transactionsListDataResultLiveData.observe(owner, observer)
    }

    fun observeTransactionsAnalyticsResult(
        owner: LifecycleOwner,
        observer: Observer<TransactionAnalyticsResult>
    ) {
        analyticsDataResultLiveData.observe(owner, observer)
    }

    /**
     * States of one list load, published as Progress and then Success or Error; isInitialState is
     * true only when offset is 0.
     */
    sealed class TransactionsListResult {

        class Success(
            val isInitialState: Boolean,
            val transactionsData: List<EmployeeTransactionDto>,
            val loadingParams: LoadingParams,
            val currentFilter: TransactionsFilter
        ) : TransactionsListResult()

        class Progress(
            val isInitialState: Boolean,
            val currentFilter: TransactionsFilter
        ) : TransactionsListResult()

        class Error(
            val throwable: Throwable,
            val countAppliedFilters: Int
        ) : TransactionsListResult()
    }

    sealed class TransactionAnalyticsResult {

        class Success(
            val analyticsData: EmployeeTransactionsAnalytics
        ) : TransactionAnalyticsResult()

        object Progress : TransactionAnalyticsResult()

        class Error(
            val throwable: Throwable
        ) : TransactionAnalyticsResult()
    }

    /**
     * limit defaults to LOADING_LIMIT, which is 10 per load, and refresh is set to 1 on every
     * reset and otherwise carried unchanged.
     */
    data class LoadingParams(
        val offset: Int,
        val limit: Int = LOADING_LIMIT,
        val refresh: Int
    ) {
        companion object {
            const val LOADING_LIMIT = 10
        }
    }

}
