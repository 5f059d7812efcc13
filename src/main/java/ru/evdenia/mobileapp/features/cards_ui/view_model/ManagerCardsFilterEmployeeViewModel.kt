/*
 * Loads the employees a manager can filter cards by, together with the current prepared filter
 * from the interactor's form-data publisher, and exposes the result through LiveData. Loading
 * starts at construction and emits Progress, then Success or Error. A screen attaches through
 * observeEmployeeFiltersData and writes a selection back through setSelectedEmployeeFilters, which
 * updates only the employees part of the filter.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

internal class ManagerCardsFilterEmployeeViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {

    /**
     * Set only through .value inside viewModelScope coroutines, so writes happen on the main
     * thread.
     */
    private val employeeFiltersLiveData = MutableLiveData<UpdateCardFiltersResult>()

    init {
        // Because LiveData replays its latest value, an observer that attaches later still
        // receives the current state.
        updateFilters()
    }

    sealed class UpdateCardFiltersResult {
        class Success(
            val currentFilter: CardsFilter,
            val availableEmployeeFilters: List<Employee>
        ) : UpdateCardFiltersResult()

        object Progress : UpdateCardFiltersResult()

        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
    }

    /**
     * Null means not yet fetched; if the fetch throws, it stays null, so the next load requests it
     * again.
     */
    private var availableEmployeeFilters: List<Employee>? = null

    // Employees are requested from the interactor once and then served from the cache.
    private suspend fun loadAvailableEmployeeFilters(): List<Employee> {
        if (availableEmployeeFilters == null) {
            availableEmployeeFilters = managerCardsInteractor.getEmployeesFilterItems()
        }
        return availableEmployeeFilters ?: emptyList()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                employeeFiltersLiveData.value = UpdateCardFiltersResult.Progress

                val availableFilters = loadAvailableEmployeeFilters()
                // The filter is read fresh on every load, while the employee list may come from
                // the cache.
                val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()

                employeeFiltersLiveData.value =
                    UpdateCardFiltersResult.Success(currentFilter, availableFilters)
            } catch (t: Throwable) {
                employeeFiltersLiveData.value = UpdateCardFiltersResult.Error(t)
            }
        }
    }

    fun observeEmployeeFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateCardFiltersResult>
    ) {
        employeeFiltersLiveData.observe(owner, observer)
    }

    /**
     * Copies the current prepared filter, replaces only its employees, and publishes it; this does
     * not emit any state to employeeFiltersLiveData.
     */
    fun setSelectedEmployeeFilters(selectedFilters: List<Employee>) {
        viewModelScope.launch {
            val newFilter = managerCardsInteractor.formDataPublisher
                .getPreparedFormData()
                .copy(employees = CardsFilterType.Employees(selectedFilters))

            managerCardsInteractor.formDataPublisher
                .applyPreparedFormData(newFilter)
        }
    }
}
