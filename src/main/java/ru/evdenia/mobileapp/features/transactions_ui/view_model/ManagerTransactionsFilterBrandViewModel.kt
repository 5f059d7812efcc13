/*
 * Loads the brands a manager can filter transactions by, together with the current prepared filter
 * form, and reports the load to observers as progress, success or error. Loading starts as soon as
 * the view model is built, and the brand list is kept after the first fetch that returns. A brand
 * selection is written back by copying the interactor's prepared form with only its brands
 * replaced.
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
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterBrandViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    /**
     * Null means the brands have not been fetched yet, or the last fetch threw before assigning.
     */
    private var availableBrandFilters: List<Brand>? = null
    private val brandFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    init {
        updateFilters()
    }

    // Brands are fetched once and then served from the cached list
    private suspend fun loadAvailableEmployeeFilters(): List<Brand> {
        if (availableBrandFilters == null) {
            availableBrandFilters = managerTransactionsInteractor.getAllBrandsFilterItems()
        }
        // The property is a mutable var, so it cannot be smart-cast here; the elvis gives an empty
        // list in place of null.
        return availableBrandFilters ?: emptyList()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is posted before either suspending call, so observers see it first. The
                // Main-bound viewModelScope makes the direct value assignment allowed.
                brandFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableFilterItems = loadAvailableEmployeeFilters()
                val currentFilter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()
                val result = UpdateTransactionsFiltersResult.Success(currentFilter, availableFilterItems)
                brandFiltersLiveData.value = result
            } catch (e: Throwable) {
                // Any Throwable from either call ends up here, including one thrown while reading
                // the form after the brands have loaded.
                brandFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(e)
            }
        }
    }

    fun observeBrandFiltersData(owner: LifecycleOwner, observer: Observer<UpdateTransactionsFiltersResult>) =
        brandFiltersLiveData.observe(owner, observer)

    /**
     * Brands live in a form that other filters share, so the whole form is read back each time so
     * that they are kept. This LiveData is not refreshed by the selection.
     */
    fun setSelectedBrandFilters(selectedFilters: List<Brand>) {
        viewModelScope.launch {
            val preparedFormData = managerTransactionsInteractor
                .formDataPublisher
                .getPreparedFormData()

            val newPreparedFormData = preparedFormData.copy(
                brands = TransactionsFilterType.Brands(selectedFilters)
            )
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(newPreparedFormData)
        }
    }

    sealed class UpdateTransactionsFiltersResult {

        object Progress : UpdateTransactionsFiltersResult()

        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()

        class Success(
            val currentFilter: TransactionsFilter,
            val availableBrandFilters: List<Brand>
        ) : UpdateTransactionsFiltersResult()

    }

}
