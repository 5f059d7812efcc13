/*
 * Loads the employees that can be used as a transactions filter and the current prepared filter,
 * then publishes Progress, then Success or Error, through LiveData that a lifecycle owner
 * observes. Employees are fetched once and kept for the life of the ViewModel. A selection is
 * written back by copying the interactor's prepared form data with only its employees replaced.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterEmployeeViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    /**
     * For one load, observers see Progress first, then either Success or Error.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()
        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
        class Success(
            val currentFilter: TransactionsFilter,
            val availableEmployeeFilters: List<Employee>
        ) : UpdateTransactionsFiltersResult()
    }

    /**
     * Null means not loaded yet; a failed request leaves it null, so a later load asks again.
     */
    private var availableEmployeeFilters: List<Employee>? = null
    private val employeeFiltersLiveData: MutableLiveData<UpdateTransactionsFiltersResult> =
        MutableLiveData()

    // Employees are requested once and then served from the cached list
    private suspend fun loadAvailableEmployeeFilters(): List<Employee> {
        if (availableEmployeeFilters == null) {
            availableEmployeeFilters = managerTransactionsInteractor.getEmployeesFilterItems()
        }
        return availableEmployeeFilters ?: emptyList()
    }

    init {
        // Loading starts as soon as the ViewModel is created, once per instance.
        updateFilters()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                employeeFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress

                val availableEmployeeFilters = loadAvailableEmployeeFilters()
                val currentFilter =
                    managerTransactionsInteractor.formDataPublisher.getPreparedFormData()

                employeeFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter,
                    availableEmployeeFilters
                )
            } catch (e: Throwable) {
                // A failure from either the employee request or reading the prepared form data
                // ends in Error, so Success is not emitted for that run.
                employeeFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(e)
            }
        }
    }

    fun observeEmployeeFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        employeeFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedEmployeeFilters(selectedFilters: List<Employee>) {
        viewModelScope.launch {
            // copy keeps every other filter criterion and swaps only employees. The LiveData is
            // not updated here.
            val filter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData().copy(
                employees = TransactionsFilterType.Employees(selectedFilters)
            )
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(filter)
        }
    }

}
