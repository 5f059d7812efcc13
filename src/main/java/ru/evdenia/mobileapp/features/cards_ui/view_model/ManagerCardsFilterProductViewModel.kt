/*
 * Supplies product-filter choices for a cards screen. At construction it publishes Progress, then
 * Success with the product list and current prepared filter, or Error, through a LiveData the UI
 * observes. Selecting products writes back through the interactor's form-data publisher, which
 * both reads and writes share.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

class ManagerCardsFilterProductViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {

    private val productFiltersLiveData = MutableLiveData<UpdateCardFiltersResult>()

    /**
     * Null means not loaded yet. If the fetch throws, it stays null, so the next load fetches
     * again.
     */
    private var availableProductFilters: List<Product>? = null

    init {
        updateFilters()
    }

    // Loads the product list once and reuses the cached result afterwards
    private suspend fun loadAvailableProductFilters(): List<Product> {
        if (availableProductFilters == null) {
            availableProductFilters = managerCardsInteractor.getProductsFilterItems()
        }

        // If the cache is still null, this returns an empty list rather than null.
        return availableProductFilters.orEmpty()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Observers see Progress before the suspending loads below resume.
                productFiltersLiveData.value = UpdateCardFiltersResult.Progress

                val availableProductTypes = loadAvailableProductFilters()
                val currentFilter = managerCardsInteractor.formDataPublisher
                    .getPreparedFormData()

                productFiltersLiveData.value = UpdateCardFiltersResult.Success(
                    currentFilter = currentFilter,
                    availableProductFilters = availableProductTypes
                )
            } catch (throwable: Throwable) {
                // A failure in either the product load or the form-data read replaces Progress
                // with Error.
                productFiltersLiveData.value =
                    UpdateCardFiltersResult.Error(throwable)
            }
        }
    }

    fun observeProductFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateCardFiltersResult>
    ) {
        productFiltersLiveData.observe(owner, observer)
    }

    /**
     * This never posts to productFiltersLiveData, so the selection reaches only the form-data
     * publisher.
     */
    fun setSelectedProductFilters(selectedFilters: List<Product>) {
        viewModelScope.launch {
            val currentFilterData = managerCardsInteractor.formDataPublisher
                .getPreparedFormData()
            val currentFilterType = CardsFilterType.Products(selectedFilters)

            // The copy keeps every other field of the prepared filter and replaces only the
            // products entry.
            val updatedCardsFilterParams = currentFilterData.copy(
                products = currentFilterType
            )

            managerCardsInteractor.formDataPublisher
                .applyPreparedFormData(updatedCardsFilterParams)
        }
    }

    /**
     * Each updateFilters run emits Progress, then exactly one Error or Success.
     */
    sealed class UpdateCardFiltersResult {

        object Progress : UpdateCardFiltersResult()
        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
        class Success(
            val currentFilter: CardsFilter,
            val availableProductFilters: List<Product>,
        ) : UpdateCardFiltersResult()
    }
}
