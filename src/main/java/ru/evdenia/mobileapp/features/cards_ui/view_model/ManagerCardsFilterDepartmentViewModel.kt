/*
 * Loads the departments a manager can filter cards by and reports Progress, Success or Error to
 * observers through LiveData. Loading starts once, when the view model is created. It emits
 * Progress, fetches the departments and caches them, then reads the current prepared filter from
 * the interactor's form data publisher and emits Success with both. Selecting departments writes a
 * changed filter back through the same publisher.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

class ManagerCardsFilterDepartmentViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {

    /**
     * Null means the departments have not been fetched yet; once set, even an empty list, they are
     * never fetched again.
     */
    private var availableDepartmentFilters: List<Department>? = null
    private val departmentFiltersLiveData = MutableLiveData<UpdateCardFiltersResult>()

    init {
        updateFilters()
    }

    fun observeDepartmentFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateCardFiltersResult>
    ) {
        departmentFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedDepartmentFilters(selectedFilters: List<Department>) {
        viewModelScope.launch {
            // The filter is read and written back inside one coroutine, so the new value is built
            // from the latest prepared form data.
            val managerCardsFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
            val filter = managerCardsFilter.copy(
                CardsFilterType.Departments(selectedFilters)
            )
            managerCardsInteractor.formDataPublisher.applyPreparedFormData(filter)
        }
    }

    // Departments are requested once and then reused from the cached list.
    private suspend fun loadAvailableDepartmentFilters(): List<Department> {
        if (availableDepartmentFilters == null) {
            availableDepartmentFilters = managerCardsInteractor.getDepartmentsFilterItems()
        }
        return availableDepartmentFilters.orEmpty()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is emitted before any suspending call, so observers see a loading state
                // first.
                departmentFiltersLiveData.value = UpdateCardFiltersResult.Progress
                val availableFilters = loadAvailableDepartmentFilters()
                val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
                departmentFiltersLiveData.value =
                    UpdateCardFiltersResult.Success(currentFilter, availableFilters)
            } catch (e: Throwable) {
                // A failure from either the departments request or reading the prepared filter
                // arrives here as Error.
                departmentFiltersLiveData.value = UpdateCardFiltersResult.Error(e)
            }
        }
    }

    sealed class UpdateCardFiltersResult {
        object Progress : UpdateCardFiltersResult()

        class Success(
            val currentFilter: CardsFilter,
            val availableDepartmentFilters: List<Department>
        ) : UpdateCardFiltersResult()

        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
    }
}
