/*
 * Loads the car filter options once, pairs them with the currently prepared transactions filter,
 * and publishes Progress, Success or Error states through LiveData that a screen subscribes to
 * with observeCarFiltersData. Loading starts as soon as the view model is created. Car selections
 * are written back into the prepared filter through the interactor's form data publisher and do
 * not reload the options.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterCarViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor,
) : ViewModel() {

    /**
     * States delivered to observers; Success carries both the current filter and the option list
     * so the screen can mark the selected cars.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()
        class Success(
            val currentFilter: TransactionsFilter,
            val availableCarFilters: List<Car>
        ) : UpdateTransactionsFiltersResult()
        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
    }

    /**
     * Cache of fetched options; it stays null until a fetch succeeds, so a failed fetch is
     * attempted again on the next load.
     */
    private var availableCarFilters: List<Car>? = null
    private val carFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    init {
        updateFilters()
    }

    private suspend fun loadAvailableRegionFilters(): List<Car> {
        if (availableCarFilters == null) {
            availableCarFilters = managerTransactionsInteractor.getCarsFilterItems()
        }
        return availableCarFilters ?: emptyList()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                carFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableCarFilters = loadAvailableRegionFilters()
                val transactionsFilter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()

                carFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter = transactionsFilter,
                    availableCarFilters = availableCarFilters
                )
            } catch (err: Throwable) {
                // A failure in either the options fetch or the filter read ends up here as an
                // Error.
                carFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(err)
            }
        }
    }

    fun observeCarFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        carFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedCarFilters(selectedFilters: List<Car>) {
        viewModelScope.launch {
            val prevFilter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()
            val nextFilterType = TransactionsFilterType.Cars(selectedFilters)
            // Only the cars criterion is replaced, and the other criteria are kept; an empty
            // selection still stores a Cars entry with no cars.
            val transactionsFilter = prevFilter.copy(cars = nextFilterType)
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(transactionsFilter)
        }
    }

}
