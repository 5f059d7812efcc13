/*
 * Loads the brands a user can filter transactions by and shows them to a brand picker through
 * LiveData, together with the current prepared filter. Loading starts in init, so observers
 * attached through observeBrandFiltersData see Progress, then Success or Error.
 * setSelectedBrandFilters writes the chosen brands back into the prepared filter held by the
 * interactor's form-data publisher. It posts nothing to the LiveData itself.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class EmployeeTransactionsFilterBrandViewModel(
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
) : ViewModel() {

    sealed class UpdateTransactionsFiltersResult {
        class Success(
            val currentFilter: TransactionsFilter,
            val availableBrandFilters: List<Brand>,
        ) : UpdateTransactionsFiltersResult()
        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
        object Progress : UpdateTransactionsFiltersResult()
    }

    private val brandFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    /**
     * Null means the brands are not loaded yet; once a non-null value is stored, even an empty
     * list, it is reused without another request.
     */
    private var availableBrandFilters: List<Brand>? = null

    init {
        updateFilters()
    }

    // Loaded once and reused on later calls
    private suspend fun loadAvailableEmployeeFilters(): List<Brand> {
        if (availableBrandFilters == null) {
            val response = transactionsInteractor.loadAvailableBrandFilters()
            availableBrandFilters = response
        }
        return availableBrandFilters ?: listOf()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is posted before the suspending load, so the UI can show it until
                // Success or Error replaces it. An exception from the brand request or from
                // reading the prepared filter ends in Error.
                brandFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableFilters = loadAvailableEmployeeFilters()
                val currentFilters = transactionsInteractor.formDataPublisher.getPreparedFormData()
                brandFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter = currentFilters,
                    availableBrandFilters = availableFilters,
                )
            } catch (throwable: Throwable) {
                brandFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(throwable)
            }
        }
    }

    fun observeBrandFiltersData(owner: LifecycleOwner, observer: Observer<UpdateTransactionsFiltersResult>) {
        brandFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedBrandFilters(selectedFilters: List<Brand>) {
        viewModelScope.launch {
            val currentFilters = transactionsInteractor.formDataPublisher.getPreparedFormData()
            // Only the brands field changes: copy keeps the other fields of the prepared filter as
            // they were, and nothing here applies the result as the current filter.
            transactionsInteractor.formDataPublisher.applyPreparedFormData(
                currentFilters.copy(
                    brands = TransactionsFilterType.Brands(selectedFilters),
                )
            )
        }
    }

}
