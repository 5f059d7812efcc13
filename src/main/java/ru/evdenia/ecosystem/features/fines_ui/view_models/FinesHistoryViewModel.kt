/*
 * Keeps the state of a paged fines list that can be searched, filtered and sorted, and handles
 * auto-pay requests, publishing both to the UI through LiveData. Filter updates come from the
 * interactor's publisher, and search text passes through a debounced shared flow. Those two
 * sources, sorting changes and paging all end in loadFines, which cancels the load in flight
 * before it starts a new one. The current query, filter and sorting are kept in LiveData and read
 * back as inputs for each new request.
 */
package ru.evdenia.ecosystem.features.fines_ui.view_models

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

import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.ecosystem.features.fines.model.FinesSorting
import ru.evdenia.ecosystem.features.fines_ui.model.FinesDto
import ru.evdenia.ecosystem.features.fines_ui.model.FinesListDto
import ru.evdenia.ecosystem.features.fines_ui.model.mapTo

class FinesHistoryViewModel(
    private val finesInteractor: IFinesInteractor
) : ViewModel() {

    sealed class FinesResult {
        data class Success(
            val finesListDto: FinesListDto,
            val offset: Long,
            val filter: FinesFilter,
            val sorting: FinesSorting
        ) : FinesResult()

        /**
         * The offset lets observers tell a first-page load (0) from a next-page load. The default
         * of 0 is also the initial state of the fines list.
         */
        data class Progress(val offset: Long = 0L) : FinesResult()
        data class Error(val throwable: Throwable) : FinesResult()
    }

    sealed class FinePaymentsResult {
        data class Success(val fine: FinesDto, val position: Int) : FinePaymentsResult()
        data class Error(val throwable: Throwable) : FinePaymentsResult()
    }

    companion object {
        /**
         * This is the number of milliseconds without new search text before a request is sent.
         */
        private const val SEARCH_TRIGGER_DELAY = 500L
        const val LOADING_LIMIT = 20L
    }

    /**
     * Only the latest load is kept, so a slow response to an older query or page cannot replace
     * newer results.
     */
    private var loadFinesJob: Job? = null

    //Текущий фильтр
    internal val queryMutableLiveData = MutableLiveData("")
    internal val filterMutableLiveData = MutableLiveData(FinesFilter.EMPTY)
    private val sortingMutableLiveData = MutableLiveData(FinesSorting.EMPTY)

    //Текущий список штрафов
    private val finesMutableLiveData = MutableLiveData<FinesResult>(FinesResult.Progress())

    private val paymentMutableLiveData = MutableLiveData<FinePaymentsResult>()

    /**
     * The flow has no replay, so only queries emitted after the collector in init has subscribed
     * reach it.
     */
    private val searchFlow = MutableSharedFlow<String>()

    init {
        //Следим за изменением фильтра в интеракторе
        viewModelScope.launch {
            // Each emitted filter is stored and restarts loading from offset 0 with the current
            // query. Sorting falls back to the stored value.
            finesInteractor.getFilterPublisher().collect { filter ->
                val query = queryMutableLiveData.value
                filterMutableLiveData.value = filter

                query?.let {
                    loadFines(it, 0, filter) //Загружаем первые штрафы для отображения их в UI
                }
            }
        }

        //Следим за запросом поиска и загружаем штрафы
        viewModelScope.launch {
            // For example, if "a", "ab" and "abc" are typed less than 500 ms apart, only "abc" is
            // loaded.
            searchFlow.debounce(SEARCH_TRIGGER_DELAY).collect { query ->
                filterMutableLiveData.value?.let { filter ->
                    loadFines(query, 0, filter)
                }
            }
        }
    }

    fun updateSorting(finesSorting: FinesSorting) {
        sortingMutableLiveData.value = finesSorting

        val query = queryMutableLiveData.value
        val filter = filterMutableLiveData.value

        // The query starts as "" and the filter as EMPTY, so these checks only cover the nullable
        // type of LiveData.value.
        if (filter != null && query != null) {
            loadFines(
                query = query,
                filter = filter,
                sorting = finesSorting
            )
        }
    }

    //Подгрузка следующей страницы штрафов
    fun loadMore(totalCount: Long) {
        viewModelScope.launch {
            val query = queryMutableLiveData.value
            val filter = filterMutableLiveData.value

            if (filter != null && query != null) {
                // totalCount is used as the offset. For example, after 20 fines have been shown,
                // loadMore(20) asks for the next 20 starting at 20, with the stored sorting.
                loadFines(query, totalCount, filter)
            }
        }
    }

    fun searchFines(query: String) {
        viewModelScope.launch {
            val filter = filterMutableLiveData.value
            // The query is stored before the debounce fires, so filter changes and paging already
            // use the latest text. Nothing is emitted while the filter is null.
            queryMutableLiveData.value = query
            if (filter != null) {
                searchFlow.emit(query)
            }
        }
    }

    private fun loadFines(
        query: String = "",
        offset: Long = 0L,
        filter: FinesFilter = FinesFilter.EMPTY,
        sorting: FinesSorting = sortingMutableLiveData.value ?: FinesSorting.EMPTY
    ) {
        // Cancelling here makes each new query, filter, sorting or page replace the request in
        // flight.
        loadFinesJob?.cancel()
        loadFinesJob = viewModelScope.launch {
            try {
                finesMutableLiveData.value = FinesResult.Progress(offset)

                val result = finesInteractor.getFines(
                    limit = LOADING_LIMIT,
                    offset = offset,
                    q = query,
                    finesFilter = filter,
                    finesSorting = sorting
                )

                finesMutableLiveData.value = FinesResult.Success(
                    finesListDto = result,
                    offset = offset,
                    filter = filter,
                    sorting = sorting
                )
            } catch (e: Throwable) {
                // A load that was replaced ends with this exception, and returning keeps it from
                // showing up as an error.
                if (e is CancellationException) return@launch

                finesMutableLiveData.value = FinesResult.Error(e)
            }
        }
    }

    //Установка автоматической оплаты для штрафа
    fun sendFineForPayments(idFine: String, position:Int) {
        viewModelScope.launch {
            try {
                val response = finesInteractor.setAutoPayStateToFine(
                    idFine = idFine
                )

                // The position is passed back so the UI can update the matching row.
                paymentMutableLiveData.value = FinePaymentsResult.Success(
                    fine = response.mapTo(),
                    position = position
                )
            } catch (e: Throwable) {
                paymentMutableLiveData.value = FinePaymentsResult.Error(e)
            }
        }
    }

    //region ПУБЛИЧНЫЕ МЕТОДЫ
    //region Методы для добавления подписчиков на LiveData
    fun observeFinesFilter(
        owner: LifecycleOwner,
        observer: (Observer<FinesFilter>)
    ) {
        filterMutableLiveData.observe(owner, observer)
    }

    fun observeFinesSorting(
        owner: LifecycleOwner,
        observer: (Observer<FinesSorting>)
    ) {
        sortingMutableLiveData.observe(owner, observer)
    }

    fun observeFinesResult(
        owner: LifecycleOwner,
        observer: (Observer<FinesResult>)
    ) {
        finesMutableLiveData.observe(owner, observer)
    }

    fun observeFinePaymentsResult(
        owner: LifecycleOwner,
        observer: (Observer<FinePaymentsResult>)
    ) {
        paymentMutableLiveData.observe(owner, observer)
    }
    //endregion

    fun resetFilter() {
        viewModelScope.launch {
            // The list reloads only when the filter publisher emits the new filter to the
            // collector in init.
            finesInteractor.applyFilter(FinesFilter.EMPTY)
        }
    }
    //endregion
}
