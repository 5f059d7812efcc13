/*
 * Loads pages of cars through the insurance interactor and publishes progress, success or error to
 * a LiveData that views observe. Search and load-more requests update the shared lastLoadingParams
 * and pass through a debounced flow to SearchFlowCollector. Change events from the interactor go
 * to InfoChangeCollector, which rewrites lastLoadingParams and reloads. Each load cancels the
 * previous one, so only the latest request publishes a result.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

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

import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarListDto
import ru.evdenia.mobileapp.features.insurance.model.events.OsagoInfoChangeEvent
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.utils.debug

class OsagoCarListViewModel(private val insuranceInteractor: IOsagoInsuranceInteractor) :
    ViewModel() {

    /**
     * One page request: the query text, the index of the first item and the page size.
     */
    data class LoadingParams(
        val query: String,
        val offset: Long,
        val limit: Long = LOADING_LIMIT
    ) {
        companion object {
            const val LOADING_LIMIT = 20L
        }
    }

    sealed class SearchCarResult {
        /**
         * isInitialState is true when offset is 0, meaning a fresh list rather than an appended
         * page.
         */
        class Progress(val isInitialState: Boolean) : SearchCarResult()
        class Error(val throwable: Throwable) : SearchCarResult()
        class Success(
            val carListDto: OsagoCarListDto,
            val loadingParams: LoadingParams,
            val osagoInfoChangeEvent: OsagoInfoChangeEvent? = null
        ) : SearchCarResult()

    }

    private var searchJob: Job? = null
    private val searchTriggerDelayMs = 500L

    private val insuranceCarListLiveData = MutableLiveData<SearchCarResult>()
    private val searchFlow = MutableSharedFlow<LoadingParams>()
    /**
     * The last requested page, read and rewritten by InfoChangeCollector to rebuild the loaded
     * range; it starts as an empty query at offset 0.
     */
    internal var lastLoadingParams: LoadingParams = LoadingParams("", 0)

    init {
        // The first page is requested at once, without waiting for the debounce.
        loadCarList(lastLoadingParams)
        viewModelScope.launch {
            // Requests less than 500 ms apart collapse to the last one, so fast typing sends a
            // single request.
            searchFlow
                .debounce(searchTriggerDelayMs)
                .collect(SearchFlowCollector(this@OsagoCarListViewModel))
        }

        viewModelScope.launch {
            insuranceInteractor.osagoInfoChangePublisher.collect(InfoChangeCollector(this@OsagoCarListViewModel))
        }

    }

    fun searchCars(query: String) {
        viewModelScope.launch {
            lastLoadingParams = LoadingParams(query, 0)
            debug("searchCars $lastLoadingParams")
            searchFlow.emit(lastLoadingParams)
        }
    }

    fun loadMore(totalCount: Long) {
        viewModelScope.launch {
            // totalCount becomes the next offset: with 40 items shown, this requests items 40 to
            // 59.
            lastLoadingParams = lastLoadingParams.copy(
                offset = totalCount,
                limit = LoadingParams.LOADING_LIMIT
            )
            debug("load more $lastLoadingParams")
            this@OsagoCarListViewModel.searchFlow.emit(lastLoadingParams)
        }
    }

    internal fun loadCarList(
        loadingParams: LoadingParams,
        osagoInfoChangeEvent: OsagoInfoChangeEvent? = null
    ) {
        debug(loadingParams)
        // Cancelling the old job stops a slow earlier response from overwriting a newer result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                insuranceCarListLiveData.value =
                    SearchCarResult.Progress(loadingParams.offset == 0L)

                val dto = insuranceInteractor.getCarList(
                    loadingParams.query,
                    loadingParams.offset,
                    loadingParams.limit
                )
                insuranceCarListLiveData.value =
                    SearchCarResult.Success(dto, loadingParams, osagoInfoChangeEvent)
            } catch (e: Throwable) {
                debug(e)
                // A cancelled load was replaced by a newer one, so it publishes nothing rather
                // than an Error.
                if (e is CancellationException) {
                    return@launch
                }
                insuranceCarListLiveData.value = SearchCarResult.Error(e)
            }
        }
    }

    fun observeCarList(
        owner: LifecycleOwner,
        observer: Observer<SearchCarResult>
    ) {
        insuranceCarListLiveData.observe(owner, observer)
    }
}
