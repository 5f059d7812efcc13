/*
 * Loads the brand choices for a transactions filter and writes the picked brands back into the
 * interactor's prepared form data. On construction it fetches the available brands and the
 * currently selected ones, then posts Progress followed by Success or Error into one LiveData that
 * the screen watches through observeFilter. apply works on the same prepared form data, so the
 * selection state lives in formDataPublisher rather than in this ViewModel.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class BrandFilterViewModel(
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
) : ViewModel() {

    /**
     * Success carries the full list of brands and the subset already selected together in one
     * state.
     */
    sealed class LoadBrandFilterResult {
        object Progress : LoadBrandFilterResult()
        class Error(val throwable: Throwable) : LoadBrandFilterResult()
        class Success(
            val availableFilters: List<Brand>,
            val selectedBrands: List<Brand>,
        ) : LoadBrandFilterResult()
    }

    private val filterLiveData = MutableLiveData<LoadBrandFilterResult>()

    init {
        // The two calls run in sequence; if either throws, Error replaces Progress and no Success
        // is posted.
        viewModelScope.launch {
            try {
                filterLiveData.value = LoadBrandFilterResult.Progress
                val availableBrands = transactionsInteractor.loadAvailableBrandFilters()
                val responseFormData = transactionsInteractor.formDataPublisher.getPreparedFormData()
                // The selected brands come from the prepared form data's brands.itemList, not from
                // the freshly loaded list.
                filterLiveData.value = LoadBrandFilterResult.Success(availableBrands, responseFormData.brands.itemList)
            } catch (t: Throwable) {
                filterLiveData.value = LoadBrandFilterResult.Error(t)
            }
        }
    }

    fun observeFilter(owner: LifecycleOwner, observer: Observer<LoadBrandFilterResult>) {
        filterLiveData.observe(owner, observer)
    }

    fun apply(brands: TransactionsFilterType.Brands) {
        viewModelScope.launch {
            // Only the brands field is replaced. The copy keeps every other filter value, and
            // only a failure is reported back.
            try {
                val responseFormData = transactionsInteractor.formDataPublisher.getPreparedFormData().copy(brands = brands)
                transactionsInteractor.formDataPublisher.applyPreparedFormData(responseFormData)
            } catch (t: Throwable) {
                filterLiveData.value = LoadBrandFilterResult.Error(t)
            }
        }
    }
}
