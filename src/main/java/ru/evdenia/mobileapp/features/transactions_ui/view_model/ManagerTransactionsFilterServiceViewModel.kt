/*
 * Loads the list of service filters a manager can choose from, together with the current
 * transaction filter, and publishes the outcome to a lifecycle-aware observer. Loading starts as
 * soon as the view model is built: observers first get Progress, then either Success with both
 * values or Error with the thrown exception. The chosen services are written back through the
 * interactor's form data publisher.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.transactions.model.Services
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterServiceViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    /**
     * Every emission of serviceFiltersLiveData is one of these three states.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()

        class Success(
            val currentFilter: TransactionsFilter,
            val availableServiceFilters: List<Service>
        ) : UpdateTransactionsFiltersResult()

        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
    }

    private val serviceFiltersLiveData: MutableLiveData<UpdateTransactionsFiltersResult> =
        MutableLiveData()
    /**
     * Stays null until the interactor returns a list, so a failed load is retried on the next
     * call.
     */
    private var availableServiceFilters: List<Service>? = null

    init {
        updateFilters()
    }

    // Loads the service filters once and caches them for later calls
    private suspend fun loadAvailableServiceFilters(): List<Service> {
        if (availableServiceFilters == null) {
            availableServiceFilters = managerTransactionsInteractor.getServicesFilterItems()
        }

        // If the interactor yields null, an empty list is returned and the cache stays null.
        return availableServiceFilters ?: emptyList()
    }


    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Set inside viewModelScope, which runs on the main thread, so the value is set
                // directly rather than posted.
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableServiceFilters = loadAvailableServiceFilters()
                val currentFilters = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter = currentFilters,
                    availableServiceFilters = availableServiceFilters

                )
            } catch (th: Throwable) {
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(th)
            }
        }
    }

    fun observeServiceFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        serviceFiltersLiveData.observe(owner, observer)
    }

    /**
     * Only the services field of the prepared form data is replaced; the copy keeps every other
     * filter field. This does not emit a new state to serviceFiltersLiveData.
     */
    fun setSelectedServiceFilters(selectedFilters: List<Service>) {
        viewModelScope.launch {
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(
                managerTransactionsInteractor.formDataPublisher
                    .getPreparedFormData()
                    .copy(services = Services(selectedFilters))
            )
        }
    }
}
