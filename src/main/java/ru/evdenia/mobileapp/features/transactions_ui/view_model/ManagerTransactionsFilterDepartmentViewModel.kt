/*
 * Loads the list of departments and the currently prepared transactions filter as soon as the view
 * model is created, and publishes the result to observers as Progress, then Success or Error.
 * Selected departments are written back by copying the prepared form data with only its
 * departments field replaced and handing it to the same form data publisher.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterDepartmentViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor,
) : ViewModel() {

    /**
     * States go out in order: Progress first, then exactly one of Success or Error for each load.
     */
    sealed class UpdateTransactionsFiltersResult {
        object Progress : UpdateTransactionsFiltersResult()
        class Success(
            val currentFilter: TransactionsFilter,
            val availableDepartmentFilters: List<Department>,
        ) : UpdateTransactionsFiltersResult()

        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
    }

    /**
     * Stays null until the interactor returns a list, so a failed request leaves nothing cached.
     */
    private var availableDepartmentFilters: List<Department>? = null

    private val departmentFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    /**
     * LiveData keeps its latest value, so a screen that subscribes after this load has started
     * still receives the current state.
     */
    init {
        updateFilters()
    }

    fun observeDepartmentFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>,
    ) {
        departmentFiltersLiveData.observe(
            owner,
            observer,
        )
    }

    /**
     * Only the departments part of the prepared filter changes and other filter fields keep their
     * values; this does not emit a new state to observers.
     */
    fun setSelectedDepartmentFilters(selectedFilters: List<Department>) {
        viewModelScope.launch {
            val filter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData().copy(
                departments = TransactionsFilterType.Departments(
                    selectedFilters
                )
            )
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(filter)
        }
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is set before the first suspending call, so observers see it while the
                // network request runs.
                departmentFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val availableDepartmentFilters = loadAvailableDepartmentFilters()
                val currentFilter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()

                departmentFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(
                    currentFilter = currentFilter,
                    availableDepartmentFilters = availableDepartmentFilters
                )
            } catch (e: Throwable) {
                // A failure from either the department request or reading the prepared form data
                // ends here as Error.
                departmentFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(e)
            }
        }
    }

    // Departments are requested once and then served from the cached list
    private suspend fun loadAvailableDepartmentFilters(): List<Department> {
        if (availableDepartmentFilters == null) {
            availableDepartmentFilters = managerTransactionsInteractor.getDepartmentsFilterItems()
        }
        return availableDepartmentFilters ?: emptyList()
    }
}
