/*
 * Drives a request filter screen by asking the interactor to prepare a draft filter and collecting
 * every draft it publishes, then loading the available filter options for each draft into one
 * LiveData. The screen observes that LiveData and sees Progress, Success or Error. The setters
 * copy the current draft with one field changed and pass it back as the prepared filter, while
 * applyFilters commits the draft. Only the init methods start collecting, so one of them must run
 * before draft changes reach the screen.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.RequestsInteractor
import ru.evdenia.mobileapp.features.utils.DateRange

class RequestFiltersViewModel(private val requestsInteractor: IRequestsInteractor) :
    ViewModel() {
    private val requestFiltersDataLiveData = MutableLiveData<UpdateFiltersResult>()

    /**
     * Each call launches a separate collector, so calling an init method twice loads options twice
     * for every draft.
     */
    fun initSingleFilters() {
        viewModelScope.launch {
            requestsInteractor.prepareSingleFilter()
            requestsInteractor.preparedFilterPublisher.collect { filter ->
                updateFilters(filter)
            }
        }
    }

    fun initRequestsFilters() {
        viewModelScope.launch {
            requestsInteractor.prepareFilter()
            requestsInteractor.preparedFilterPublisher.collect { filter ->
                updateFilters(filter)
            }
        }
    }

    fun observeFilters(owner: LifecycleOwner, observer: Observer<UpdateFiltersResult>) {
        requestFiltersDataLiveData.observe(
            owner,
            observer,
        )
    }

    /**
     * Each call launches its own load, and earlier loads keep running alongside it.
     */
    private fun updateFilters(currentFilter: RequestsFilter) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, which is why setting the LiveData
                // value directly is allowed here.
                requestFiltersDataLiveData.value = UpdateFiltersResult.Progress
                // Every emission of the options flow produces a Success that pairs the same draft
                // with the newest options.
                requestsInteractor.getRequestsFiltersDto().collect { requestsFilters ->
                    requestFiltersDataLiveData.value =
                        UpdateFiltersResult.Success(currentFilter, requestsFilters)
                }
            } catch (error: Throwable) {
                requestFiltersDataLiveData.value = UpdateFiltersResult.Error(error)
            }
        }
    }

    /**
     * The copy keeps the draft's other fields, so filters chosen earlier survive.
     */
    fun setTypesFilters(requestTypesFilters: List<RequestType>) {
        viewModelScope.launch {
            requestsInteractor.applyPreparedFilter(
                requestsInteractor.preparedFilterPublisher.value.copy(
                    requestTypes = requestTypesFilters
                )
            )
        }
    }

    fun setStatusFilters(requestStatusFilters: List<RequestState>) {
        viewModelScope.launch {
            requestsInteractor.applyPreparedFilter(
                requestsInteractor.preparedFilterPublisher.value.copy(
                    requestStatuses = requestStatusFilters
                )
            )
        }
    }

    fun setAuthorFilters(requestOwnersFilters: List<RequestOwner>) {
        viewModelScope.launch {
            requestsInteractor.applyPreparedFilter(
                requestsInteractor.preparedFilterPublisher.value.copy(
                    requestAuthors = requestOwnersFilters
                )
            )
        }
    }

    /**
     * This replaces the whole draft with RequestsFilter.empty() instead of copying it, so every
     * field is reset.
     */
    fun clearFilters() {
        viewModelScope.launch {
            requestsInteractor.applyPreparedFilter(RequestsFilter.empty())
        }
    }

    /**
     * The flag is set alongside the range, so the draft records that the date was changed.
     */
    fun setDateRangeFilter(dateRange: DateRange) {
        viewModelScope.launch {
            requestsInteractor.applyPreparedFilter(
                requestsInteractor.preparedFilterPublisher.value.copy(
                    dateRange = dateRange,
                    dateRangeWasChange = true
                )
            )
        }
    }

    /**
     * This commits the draft through applyFilter, while the setters only call applyPreparedFilter.
     */
    fun applyFilters() {
        viewModelScope.launch {
            requestsInteractor.applyFilter(requestsInteractor.preparedFilterPublisher.value)
        }
    }

    /**
     * Success carries the draft together with the options loaded for it.
     */
    sealed class UpdateFiltersResult {
        object Progress : UpdateFiltersResult()
        class Success(
            val currentFilter: RequestsFilter,
            val availableRequestsFilters: RequestsInteractor.RequestsFiltersDto
        ) : UpdateFiltersResult()

        class Error(val throwable: Throwable) : UpdateFiltersResult()
    }
}
