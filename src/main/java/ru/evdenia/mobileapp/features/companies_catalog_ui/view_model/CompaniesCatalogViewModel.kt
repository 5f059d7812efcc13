/*
 * Drives a company search screen. Each query passed to searchCompany is emitted into a shared
 * flow, and the collector started in init forwards it only after 500 ms pass without a newer
 * query. triggerSearch cancels any running search before starting the next, so only the latest
 * query writes to the live data, which observers registered through observeSearchResult receive as
 * Progress, NoResult, Success or Error.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.view_model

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
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto

class CompaniesCatalogViewModel(
    private val companiesCatalogInteractor: ICompaniesCatalogInteractor
) : ViewModel() {

    companion object {
        private const val SEARCH_TRIGGER_DELAY_MS = 500L
    }

    private var searchJob: Job? = null

    private val searchResultLiveData = MutableLiveData<SearchCompanyResult>()

    private val searchFlow = MutableSharedFlow<SearchParams>()

    init {
        viewModelScope.launch {
            searchFlow
                .debounce(SEARCH_TRIGGER_DELAY_MS)
                .collect(::triggerSearch)
        }
    }

    fun searchCompany(query: String) {
        viewModelScope.launch {
            // emit is a suspending call, so it needs a coroutine of its own.
            searchFlow.emit(SearchParams(query))
        }
    }

    private fun triggerSearch(searchParams: SearchParams) {
        // Stops an older, slower search from overwriting the result of a newer query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // A query such as "   " gives NoResult without calling the interactor.
                if (searchParams.query.isBlank()) {
                    searchResultLiveData.value = SearchCompanyResult.NoResult
                    return@launch
                }

                searchResultLiveData.value = SearchCompanyResult.Progress
                val searchResult = companiesCatalogInteractor.searchCompany(searchParams.query)
                searchResultLiveData.value = SearchCompanyResult.Success(searchResult)
            } catch (throwable: Throwable) {
                // The cancel at the start of the next triggerSearch ends up here and must not
                // reach observers as an error.
                if (throwable is CancellationException) {
                    // just ignore it
                } else {
                    searchResultLiveData.value = SearchCompanyResult.Error(throwable)
                }
            }
        }
    }


    fun selectCompany(catalogCompanyInfoDto: CatalogCompanyInfoDto) {
        viewModelScope.launch {
            companiesCatalogInteractor.selectCompany(catalogCompanyInfoDto)
        }
    }

    fun observeSearchResult(
        owner: LifecycleOwner,
        observer: Observer<SearchCompanyResult>
    ) {
        searchResultLiveData.observe(owner, observer)
    }

    data class SearchParams(
        val query: String
    )

    sealed class SearchCompanyResult {
        object Progress : SearchCompanyResult()
        object NoResult : SearchCompanyResult()
        class Success(val companiesCatalogResultList: List<CatalogCompanyInfoDto>) : SearchCompanyResult()
        class Error(val throwable: Throwable) : SearchCompanyResult()
    }
}
