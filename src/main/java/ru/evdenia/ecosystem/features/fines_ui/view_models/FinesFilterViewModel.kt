/*
 * Keeps a fines filter being edited separately from the filter the interactor last published. Each
 * filter emitted by the interactor's publisher replaces both the current and the prepared filter.
 * Each update method changes one field of the prepared filter, and applyFilter passes the prepared
 * filter back to the interactor. Amount range changes go through a shared flow debounced by 500
 * ms, so only the last value of a quick burst reaches the prepared filter. The date range is also
 * copied into its own LiveData for observers.
 */
package ru.evdenia.ecosystem.features.fines_ui.view_models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines.model.FineWebState
import ru.evdenia.ecosystem.features.fines.model.FinesAmountRange
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.mobileapp.features.utils.DateRange

/**
 * Вью модель фильтрации штрафов.
 *
 * @property preparedFilterMutableLiveData Подготовленные данные фильтрации.
 * @property currentFilterMutableLiveData Текущие данные фильтрации.
 */
class FinesFilterViewModel(
    private val finesInteractor: IFinesInteractor,
) : ViewModel() {

    /**
     * Changed only by the interactor's publisher and by clearFilter; the update methods never
     * touch it.
     */
    private val currentFilterMutableLiveData = MutableLiveData(FinesFilter.EMPTY)

    private val preparedFilterMutableLiveData = MutableLiveData(FinesFilter.EMPTY)
    /**
     * With no replay, a value emitted before the collector below starts is dropped.
     */
    private val finesAmountRangeFlow = MutableSharedFlow<FinesAmountRange>()
    private val dateRangeMutableLiveData = MutableLiveData<DateRange>()

    init {
        viewModelScope.launch {
            finesInteractor.getFilterPublisher()
                .collect { filter ->
                    currentFilterMutableLiveData.value = filter
                    // updateFilter launches a new coroutine, so the replacement lands slightly
                    // later and discards any edits that were not yet applied.
                    updateFilter(filter)
                }
        }

        viewModelScope.launch {
            finesAmountRangeFlow
                .debounce(500L)
                .collect { amountRange ->
                    val currentFilter = preparedFilterMutableLiveData.value
                    if (currentFilter != null) {
                        preparedFilterMutableLiveData.value =
                            currentFilter.copy(finesAmountRange = amountRange)
                    }
                }
        }
    }

    /**
     * Возвращает [MutableLiveData] с подготовленными данными фильтрации.
     */
    fun getPreparedFilterMutableLiveData(): MutableLiveData<FinesFilter> {
        return preparedFilterMutableLiveData
    }

    /**
     * Обновляет данные фильтрации.
     */
    fun updateFilter(newFilter: FinesFilter) {
        viewModelScope.launch {
            preparedFilterMutableLiveData.value = newFilter
        }
    }

    /**
     * Обновляет данные о состояниях штрафа.
     */
    fun updateWebStates(webStates: List<FineWebState>) {
        viewModelScope.launch {
            val currentFilter = preparedFilterMutableLiveData.value
            if (currentFilter != null) {
                preparedFilterMutableLiveData.value =
                    currentFilter.copy(fineStates = webStates)
            }
        }
    }

    /**
     * Обновляет данные о диапазоне суммы штрафа.
     */
    fun updateFinesAmountRange(finesAmountRange: FinesAmountRange) {
        viewModelScope.launch {
            finesAmountRangeFlow.emit(finesAmountRange)
        }
    }

    /**
     * Обновляет данные о диапазоне периода.
     */
    fun updateDateRange(dateRange: DateRange) {
        viewModelScope.launch {
            val currentFilter = preparedFilterMutableLiveData.value
            // Stored even if there is no prepared filter to patch.
            dateRangeMutableLiveData.value = dateRange

            if (currentFilter != null) {
                preparedFilterMutableLiveData.value =
                    currentFilter.copy(dateRange = dateRange)
            }
        }
    }

    /**
     * Очищает текущие и подготовленные данные фильтрации.
     */
    fun clearFilter() {
        viewModelScope.launch {
            currentFilterMutableLiveData.value = FinesFilter.EMPTY
            // The interactor is not told here; its filter stays the same until applyFilter runs.
            preparedFilterMutableLiveData.value = FinesFilter.EMPTY
        }
    }

    /**
     * Применяет подготовленный фильтр.
     */
    fun applyFilter() {
        viewModelScope.launch {
            // An amount range emitted less than 500 ms before this call has not passed the
            // debounce yet, so the filter sent here still holds the previous amount.
            preparedFilterMutableLiveData.value?.let {
                finesInteractor.applyFilter(it)
            }
        }
    }

    fun observeCurrentFinesFilter(owner: LifecycleOwner, observer: Observer<FinesFilter>) =
        currentFilterMutableLiveData.observe(owner, observer)

    fun observeDateRange(owner: LifecycleOwner, observer: Observer<DateRange>) =
        dateRangeMutableLiveData.observe(owner, observer)
}
