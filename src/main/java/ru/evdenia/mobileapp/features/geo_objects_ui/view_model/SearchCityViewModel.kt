/*
 * Turns typed city queries into a stream of search states for the screen. searchCity pushes each
 * query into a shared flow, and a collector started at construction debounces it and hands the
 * last one to triggerSearch. triggerSearch cancels any running search, calls the interactor and
 * posts Progress, Success, NoResult or Error to LiveData. The screen reads those states through
 * observeSearchResult, and selectCity passes a chosen result on to the interactor.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.view_model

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

import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget

class SearchCityViewModel(
    private val geoObjectsInteractor: IGeoObjectsInteractor,
) : ViewModel() {

    data class SearchParams(val query: String, val searchTarget: SearchTarget)

    /**
     * Holds the running search so that the next one can cancel it.
     */
    private var searchJob: Job? = null
    private val searchResultLiveData = MutableLiveData<SearchCityResult>()

    private val searchFlow = MutableSharedFlow<SearchParams>()

    init {
        // Queries are debounced so that only the last one typed triggers a search
        viewModelScope.launch {
            // For example, typing "Mos" and then "Mosc" within 500 ms searches only "Mosc".
            searchFlow
                .debounce(SEARCH_TRIGGER_DELAY_MS)
                .collect { params -> triggerSearch(params) }
        }
    }

    fun searchCity(query: String, searchTarget: SearchTarget) {
        viewModelScope.launch {
            searchFlow.emit(SearchParams(query, searchTarget))
        }
    }

    private fun triggerSearch(searchParams: SearchParams) {
        // A new search replaces the one still running
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // A blank query, such as one made only of spaces, posts NoResult and skips the
                // interactor call.
                if (searchParams.query.isBlank()) {
                    searchResultLiveData.value = SearchCityResult.NoResult
                    return@launch
                }

                searchResultLiveData.value = SearchCityResult.Progress
                searchResultLiveData.value = SearchCityResult.Success(
                    geoObjectsInteractor.searchCity(searchParams.query, searchParams.searchTarget)
                )
            } catch (e: Throwable) {
                // Cancellation, as when a newer search replaces this one, is not shown as an
                // error.
                if (e !is CancellationException) {
                    searchResultLiveData.value = SearchCityResult.Error(e)
                }
            }
        }
    }

    /**
     * Takes the model result type, not the nested SearchCityResult state class that has the same
     * simple name.
     */
    fun selectCity(cityGeoObject: ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult) {
        viewModelScope.launch {
            geoObjectsInteractor.selectCity(cityGeoObject)
        }
    }

    fun observeSearchResult(owner: LifecycleOwner, observer: Observer<SearchCityResult>) {
        return searchResultLiveData.observe(owner, observer)
    }

    sealed class SearchCityResult {
        object Progress : SearchCityResult()
        object NoResult : SearchCityResult()
        class Success(val geoObjectList: List<ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult>) : SearchCityResult()
        class Error(val throwable: Throwable) : SearchCityResult()
    }

    companion object {
        private const val SEARCH_TRIGGER_DELAY_MS = 500L
    }
}
