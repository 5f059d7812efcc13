/*
 * Turns typed search text into debounced address lookups. searchAddress pushes each query into a
 * shared flow. A collector started in init waits for 500 ms with no new query, then calls
 * triggerSearch. triggerSearch cancels any running lookup and starts a new one. Results reach the
 * screen as SearchAddressResult states in a LiveData, which observers join through
 * observeSearchResult.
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
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto

class AddressCatalogViewModel(
    private val addressCatalogInteractor: IAddressCatalogInteractor
) : ViewModel() {

    /**
     * A blank query yields NoResult without calling the interactor; otherwise Progress comes
     * first, then Success or Error.
     */
    sealed class SearchAddressResult {

        /**
         * Успешный результат
         *
         * @param addressCatalogInfoDtoList полученный список адресов
         */
        class Success(val addressCatalogInfoDtoList: List<AddressCatalogInfoDto>) : SearchAddressResult()

        /**
         * Исключение в результате ошибки
         *
         * @param throwable объект ошибки
         */
        class Error(val throwable: Throwable) : SearchAddressResult()

        /**
         * Получаем состояние запущенного запроса
         */
        object Progress : SearchAddressResult()

        /**
         * Получаем состояние пустого запроса, для которого поиск не выполняется
         */
        object NoResult : SearchAddressResult()
    }

    /**
     * Keeps the latest lookup so the next triggerSearch can cancel it before starting another.
     */
    private var searchJob: Job? = null

    private val searchResultLiveData = MutableLiveData<SearchAddressResult>()

    // для запуска отсроченной операции
    data class SearchParams(val query: String)
    /**
     * The flow has no replay, so a query emitted while no collector is subscribed is lost.
     */
    private val searchFlow = MutableSharedFlow<SearchParams>()

    companion object {
        private const val SEARCH_TRIGGER_DELAY_MS = 500L
    }

    init {
        // отложенный запуск операции для исключения чрезмерного потока вызовов
        viewModelScope.launch {
            // Example: typing a, ab, abc 100 ms apart runs one search, for abc, 500 ms after the
            // last keystroke.
            searchFlow
                .debounce(SEARCH_TRIGGER_DELAY_MS)
                .collect { searchParams ->
                    triggerSearch(searchParams)
                }
        }
    }

    fun searchAddress(query: String) {
        viewModelScope.launch {
            searchFlow.emit(SearchParams(query))
        }
    }

    private fun triggerSearch(searchParams: SearchParams) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                if (searchParams.query.isBlank()) {
                    searchResultLiveData.value = SearchAddressResult.NoResult
                    return@launch
                }

                searchResultLiveData.value = SearchAddressResult.Progress

                val addressList = addressCatalogInteractor.searchAddress(searchParams.query)

                searchResultLiveData.value = SearchAddressResult.Success(addressList)

            } catch (error: Throwable) {
                // A cancelled job has been replaced by a newer search, so its cancellation is not
                // reported as an error.
                if (error !is CancellationException) {
                    searchResultLiveData.value = SearchAddressResult.Error(error)
                }
            }
        }
    }

    fun observeSearchResult(
        owner: LifecycleOwner,
        observer: Observer<SearchAddressResult>
    ) {
        // LiveData hands a new observer the current state at once, and delivers only while the
        // owner is active.
        searchResultLiveData.observe(owner, observer)
    }

    fun selectAddress(addressCatalogInfoDto: AddressCatalogInfoDto) {
        // Runs in viewModelScope, so the selection is dropped if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            addressCatalogInteractor.selectAddress(addressCatalogInfoDto)
        }
    }
}
