/*
 * Turns place-search requests from the UI into one observable result state. searchPlaces pushes
 * each query and optional target point into a shared flow. A collector started at construction
 * debounces that flow and hands the surviving request to triggerSearch, which cancels any running
 * search job before starting a new one. Observers registered through observeSearchResult then
 * receive Progress, Success, NoResult or Error. selectPlace passes a chosen place to the
 * interactor without touching the search state.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor

@OptIn(FlowPreview::class)
class SearchPlacesViewModel(
    private val geoObjectsInteractor: IGeoObjectsInteractor,
) : ViewModel() {

    private val searchResultLiveData = MutableLiveData<SearchPlacesResult>()

    private val searchFlow = MutableSharedFlow<SearchRequest>()

    private var searchJob: Job? = null

    init {
        // Only the last request within the delay window triggers a search.
        viewModelScope.launch {
            searchFlow
                .debounce(SEARCH_TRIGGER_DELAY_MS)
                .collect { request -> triggerSearch(request) }
        }
    }

    fun searchPlaces(query: String, point: SearchTargetPoint?) {
        // Emitting needs a coroutine because a MutableSharedFlow with no buffer suspends the emit
        // until the collector takes the value.
        viewModelScope.launch { searchFlow.emit(SearchRequest(query, point)) }
    }

    private fun triggerSearch(searchRequest: SearchRequest) {
        // Each debounced request runs in its own coroutine on viewModelScope, which uses the main
        // thread, so LiveData can be set directly. A newer request cancels the previous one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // A blank query such as "   " reports NoResult straight away, with no Progress
                // state and no interactor call.
                if (searchRequest.query.isBlank()) {
                    searchResultLiveData.value = SearchPlacesResult.NoResult
                    return@launch
                }
                searchResultLiveData.value = SearchPlacesResult.Progress

                var searchPlaces =
                    geoObjectsInteractor.searchPlaces(searchRequest.query, searchRequest.point)

                // An empty list is reported as NoResult, never as a Success holding nothing.
                if (searchPlaces.isNotEmpty()) {
                    searchResultLiveData.value = SearchPlacesResult.Success(searchPlaces)
                } else {
                    searchResultLiveData.value = SearchPlacesResult.NoResult
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation lets a replaced search stop quietly, so it does not post
                // an Error over the newer request's state.
                if (e is CancellationException) throw e
                searchResultLiveData.value = SearchPlacesResult.Error(e)
            }
        }
    }

    fun selectPlace(place: SearchPlaceData) {
        viewModelScope.launch { geoObjectsInteractor.selectPlace(place) }
    }

    fun observeSearchResult(owner: LifecycleOwner, observer: Observer<SearchPlacesResult>) {
        searchResultLiveData.observe(owner, observer)
    }

    sealed class SearchPlacesResult {
        class Success(val searchPlaceList: List<SearchPlaceData>) : SearchPlacesResult()
        class Error(val throwable: Throwable) : SearchPlacesResult()
        object NoResult : SearchPlacesResult()
        object Progress : SearchPlacesResult()
    }

    data class SearchRequest(
        val query: String,
        val point: SearchTargetPoint?,
    )

    companion object {
        /**
         * Typing "c", "ca", "cat" 200 ms apart runs one search, for "cat", 500 ms after the last
         * keystroke.
         */
        private const val SEARCH_TRIGGER_DELAY_MS = 500L
    }
}
