/*
 * Loads the service filters a user can choose from, together with the current transactions filter,
 * and exposes them to a screen through LiveData; it also writes the user's chosen services back
 * into the shared form data. Loading runs once, at construction: it posts Progress, fetches the
 * available services (cached in a field) and the prepared form data from the interactor's
 * publisher, then posts Success or Error. Screens attach via observeServiceFiltersData, and
 * setSelectedServiceFilters pushes selections back to the publisher.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.transactions.model.Services
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class EmployeeTransactionsFilterServiceViewModel(
        private val transactionsInteractor: IEmployeeTransactionsInteractor
) : ViewModel() {

    private val serviceFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()
    /**
     * Null means not loaded yet; a load that throws leaves it null, so the next call fetches
     * again.
     */
    private var availableServiceFilters: List<Service>? = null

    init {
        updateFilters()
    }

    private suspend fun loadAvailableServiceFilters(): List<Service> {
        if (availableServiceFilters == null) {
            availableServiceFilters = transactionsInteractor.loadAvailableServiceFilters()
        }
        // The elvis only turns the mutable nullable field into the non-null return type.
        return availableServiceFilters ?: emptyList()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is set before the suspending loads so observers see a loading state
                // first; viewModelScope runs on the main dispatcher, which setting value requires.
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableServiceFilters = loadAvailableServiceFilters()
                val currentFilter = transactionsInteractor.formDataPublisher.getPreparedFormData()
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter = currentFilter,
                    availableServiceFilters = availableServiceFilters
                )
            } catch (throwable: Throwable) {
                // Any throwable from either the services load or the form data read ends as Error.
                serviceFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(throwable)
            }
        }
    }

    fun observeServiceFiltersData(
            owner: LifecycleOwner,
            observer: Observer<EmployeeTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult>
    ) {
        serviceFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedServiceFilters(selectedFilters: List<Service>) {
        viewModelScope.launch {
            val currentFormData = transactionsInteractor.formDataPublisher.getPreparedFormData()
            // The copy replaces only the services part; every other field of the current form data
            // is kept.
            val updatedFormData = currentFormData.copy(
                services = Services(
                    employeeItemList = selectedFilters
                )
            )
            transactionsInteractor.formDataPublisher.applyPreparedFormData(updatedFormData)
        }
    }

    /**
     * States posted to observers: Progress while loading, then exactly one of Error or Success per
     * load.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()
        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
        class Success(
                val currentFilter: TransactionsFilter,
                val availableServiceFilters: List<Service>
        ) : UpdateTransactionsFiltersResult()
    }

}
