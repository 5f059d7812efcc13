/*
 * Backs a region filter screen for manager transactions. On creation it loads the available
 * regions and reads the current prepared filter form, then reports Progress followed by Success or
 * Error through a LiveData that screens subscribe to. Chosen regions are written back by copying
 * the prepared form with a new regionsOfService value and applying it through the interactor's
 * form publisher.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterRegionViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    /**
     * Null means not fetched yet; a fetch that throws leaves it null, so a later load asks the
     * interactor again.
     */
    private var availableRegionFilters: List<Region>? = null

    private val regionFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    init {
        updateFilters()
    }

    private suspend fun loadAvailableRegionFilters(): List<Region> {
        if (availableRegionFilters == null) {
            availableRegionFilters = managerTransactionsInteractor.getRegionsFilterItems()
        }
        // orEmpty returns an empty list if the cache is still null.
        return availableRegionFilters.orEmpty()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is set before any suspending call, so observers show loading first;
                // viewModelScope runs on the main thread, where LiveData.value may be set.
                regionFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableBusinessFilters = loadAvailableRegionFilters()
                val currentFilters = managerTransactionsInteractor.formDataPublisher
                    .getPreparedFormData()
                regionFiltersLiveData.value =
                    UpdateTransactionsFiltersResult.Success(currentFilters, availableBusinessFilters)
            } catch (e: Throwable) {
                regionFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(e)
            }
        }
    }

    fun observeRegionFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        regionFiltersLiveData.observe(owner, observer)
    }

    /**
     * Read-modify-write: copy keeps every other filter field and replaces only the regions.
     */
    fun setSelectedRegionFilters(selectedFilters: List<Region>) {
        viewModelScope.launch {
            val currentFilters =
                managerTransactionsInteractor.formDataPublisher.getPreparedFormData()
            val updatedFilters = currentFilters.copy(
                regionsOfService = TransactionsFilterType.Regions(selectedFilters)
            )
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(updatedFilters)
        }
    }

    /**
     * Progress, then exactly one of Success or Error, for each updateFilters run.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()

        class Success(
            val currentFilter: TransactionsFilter,
            val availableRegionFilters: List<Region>
        ) : UpdateTransactionsFiltersResult()

        class Error(
            val throwable: Throwable
        ) : UpdateTransactionsFiltersResult()
    }
}
