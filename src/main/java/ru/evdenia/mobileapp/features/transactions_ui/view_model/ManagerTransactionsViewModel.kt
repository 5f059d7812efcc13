/*
 * Loads a paged list of manager transactions and a separate analytics summary, and exposes each
 * through its own LiveData as Progress, Success or Error states. Filter changes do not load
 * anything directly: date range and search write new form data through the interactor's form data
 * publisher, and the collector started in init reloads the first page for each form data it emits.
 * Search text passes through a 500 ms debounce before it reaches the form data. Every list load
 * goes through the internal loadMoreTransactions, which cancels the previous load job, so only the
 * latest request can post its result.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.TransactionsResponseRefactored
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.DateRange

class ManagerTransactionsViewModel(private val managerTransactionsInteractor: IManagerTransactionsInteractor) :
    ViewModel() {

    /**
     * Paging state for the list; refresh is passed unchanged to getTransactions, and every path in
     * this class sets it to 1.
     */
    data class LoadingParams(val offset: Int, val limit: Int = LOADING_LIMIT, val refresh: Int) {
        companion object {
            const val LOADING_LIMIT = 10
        }
    }

    // Debounce delay applied to search queries before they are used
    private val searchTriggerDelayMs = 500L

    // Emits search queries entered by the user
    private val searchFlow = MutableSharedFlow<String>()

    private var cardNumber: String? = null

    // Last started loading job; cancelled when a new loading starts
    private var searchJob: Job? = null

    /**
     * Shared mutable paging state, written by the reset paths and by each load, then attached to
     * Success so the UI knows which page it received.
     */
    internal var lastLoadingParams: LoadingParams = LoadingParams(offset = 0, refresh = 1)

    private val transactionsListDataResultLiveData =
        MutableLiveData<TransactionsListResult>()

    private val analyticsDataResultLiveData =
        MutableLiveData<TransactionAnalyticsResult>()

    init {
        // Update transactions list when form data is changed
        viewModelScope.launch {
            // Each emitted form data resets offset to 0 and loads the first page with that data,
            // so a filter change replaces the list instead of appending to it.
            managerTransactionsInteractor.formDataPublisher.getCurrentFormDataPublisher().collect { formData ->
                lastLoadingParams =
                    lastLoadingParams.copy(offset = 0, refresh = 1)
                loadMoreTransactions(
                    lastLoadingParams.offset,
                    formData
                )
            }
        }

        // Add debounce to search to avoid of unuseful loadings
        viewModelScope.launch {
            // Typing "a", "ab", "abc" less than 500 ms apart yields only "abc".
            searchFlow
                .debounce(searchTriggerDelayMs)
                .collect { searchQuery ->
                    lastLoadingParams =
                        lastLoadingParams.copy(offset = 0, refresh = 1)
                    val currentFormData =
                        managerTransactionsInteractor.formDataPublisher.getCurrentFormData()
                    // Only the search query changes; the other filters are kept from the current
                    // form data, and the reload comes from the publisher collector above.
                    val newFormData =
                        currentFormData.copy(searchQuery = TransactionsFilterType.SearchQuery(searchQuery))
                    managerTransactionsInteractor.formDataPublisher.applyCurrentFormData(newFormData)
                }
        }
    }

    /**
     * Public paging entry: it uses whatever form data is current when the coroutine runs rather
     * than filters passed in by the caller.
     */
    fun loadMoreTransactions(offset: Int) {
        lastLoadingParams =
            lastLoadingParams.copy(refresh = 1)
        viewModelScope.launch {
            val filters =
                managerTransactionsInteractor.formDataPublisher.getCurrentFormData()
            loadMoreTransactions(offset, filters)
        }
    }

    @VisibleForTesting
    internal fun loadMoreTransactions(offset: Int, filters: TransactionsFilter) {
        // To avoid of parallel operation on one flow
        searchJob?.cancel()
        // Cancelling the earlier job keeps a slower, older page from overwriting a newer result;
        // the cancelled job ends in the CancellationException branch and posts nothing.
        searchJob = viewModelScope.launch {
            try {
                // isInitialState is true only for offset 0, for example false at offset 10, so the
                // UI can tell a full reload from an appended page.
                transactionsListDataResultLiveData.value = TransactionsListResult.Progress(
                    isInitialState = offset == 0,
                    currentFilter = managerTransactionsInteractor.formDataPublisher.getCurrentFormData()
                )
                // The offset is recorded before the request, and limit is forced back to
                // LOADING_LIMIT whatever value it held.
                lastLoadingParams = lastLoadingParams.copy(
                    offset = offset,
                    limit = LoadingParams.LOADING_LIMIT
                )
                // At offset 20 this gives limit=10 and offset=20, both as Long.
                val requestParams = mapOf(
                    "limit" to lastLoadingParams.limit.toLong(),
                    "offset" to lastLoadingParams.offset.toLong(),
                )

                val response = managerTransactionsInteractor.getTransactions(
                    pagination = requestParams,
                    filters = filters,
                    refresh = lastLoadingParams.refresh
                )

                // currentFilter is read again after the response, so it shows the form data at
                // completion time, which can differ from the filters used for the request.
                transactionsListDataResultLiveData.value = TransactionsListResult.Success(
                    isInitialState = offset == 0,
                    transactionsData = response,
                    loadingParams = lastLoadingParams,
                    currentFilter = managerTransactionsInteractor.formDataPublisher.getCurrentFormData()
                )
            } catch (ce: CancellationException) {
                // there is nothing to do
            } catch (throwable: Throwable) {
                // Cancellation is caught separately above, so only real failures reach this
                // branch; the Error carries the applied filter count.
                transactionsListDataResultLiveData.value = TransactionsListResult.Error(
                    throwable = throwable,
                    countAppliedFilters = managerTransactionsInteractor.formDataPublisher.getCurrentFormData().filterCount
                )
            }
        }
    }

    /**
     * Runs on its own LiveData and is not cancelled by list loads; repeated calls can overlap, and
     * each posts its own states.
     */
    fun loadTransactionsAnalytics() {
        viewModelScope.launch {
            try {
                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Progress
                val response = managerTransactionsInteractor.getTransactionsAnalytics()
                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Success(response)
            } catch (throwable: Throwable) {
                analyticsDataResultLiveData.value = TransactionAnalyticsResult.Error(throwable)
            }
        }
    }

    /**
     * Resets paging to the first page and only writes the new date range; the list reload comes
     * from the publisher collector in init.
     */
    fun setDateRangeFilter(dateRange: DateRange) {
        viewModelScope.launch {
            lastLoadingParams =
                lastLoadingParams.copy(offset = 0, refresh = 1)
            val currentFormData =
                managerTransactionsInteractor.formDataPublisher.getCurrentFormData()
            val newFormData = currentFormData.copy(dateRange = dateRange)
            managerTransactionsInteractor.formDataPublisher.applyCurrentFormData(newFormData)
        }
    }

    /**
     * Reloads from offset 0 with the current form data, replacing the whole list.
     */
    fun refreshTransactions() {
        viewModelScope.launch {
            lastLoadingParams =
                lastLoadingParams.copy(offset = 0, refresh = 1)
            loadMoreTransactions(lastLoadingParams.offset,
                managerTransactionsInteractor.formDataPublisher.getCurrentFormData())
        }
    }

    fun observeTransactionsListResult(
        owner: LifecycleOwner,
        observer: Observer<TransactionsListResult>
    ) {
        // LiveData delivers only while the owner is at least started and removes the observer when
        // the owner is destroyed.
        transactionsListDataResultLiveData.observe(owner, observer)
    }

    fun observeTransactionsAnalyticsResult(
        owner: LifecycleOwner,
        observer: Observer<TransactionAnalyticsResult>
    ) {
        analyticsDataResultLiveData.observe(owner, observer)
    }

    /**
     * The query goes through searchFlow so the debounce in init decides which text is finally
     * applied.
     */
    fun setSearchQuery(query: String) {
        viewModelScope.launch {
            searchFlow.emit(query)
        }
    }

    fun setCardNumberForTransactions(selectedCardNumber: String?) {
        cardNumber = selectedCardNumber
    }

    /**
     * Progress and Success both carry the filter so the UI can show it while loading and after a
     * page arrives.
     */
    sealed class TransactionsListResult {
        class Progress(
            val isInitialState: Boolean,
            val currentFilter: TransactionsFilter
        ) :
            TransactionsListResult()

        class Success(
            val isInitialState: Boolean,
            val transactionsData: TransactionsResponseRefactored,
            val loadingParams: LoadingParams,
            val currentFilter: TransactionsFilter
        ) : TransactionsListResult()

        class Error(
            val throwable: Throwable,
            val countAppliedFilters: Int
        ) : TransactionsListResult()
    }

    sealed class TransactionAnalyticsResult {
        /**
         * Progress is an object because it carries no data.
         */
        object Progress : TransactionAnalyticsResult()
        class Success(val analyticsData: ManagerTransactionsAnalytics) : TransactionAnalyticsResult()
        class Error(val throwable: Throwable) : TransactionAnalyticsResult()
    }
}
