/*
 * Builds the service-filter screen state for a manager's cards list and writes the user's service
 * choice back into the shared filter form. On creation it emits Progress, fetches the available
 * services once through the interactor, reads the current prepared filter, and then emits Success
 * with both, or Error if either call throws. Views subscribe through observeServiceFiltersData.
 * setSelectedServiceFilters changes only the services part of the prepared form data and does not
 * emit a new state here.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

class ManagerCardsFilterServiceViewModel(private val managerCardsInteractor: IManagerCardsInteractor) :
        ViewModel() {

    /**
     * Observers see Progress first, then either Success or Error for each run of updateFilters.
     */
    sealed class UpdateCardFiltersResult {
        class Success(
                val currentFilter: CardsFilter,
                val availableServiceFilters: List<Service>
        ) : UpdateCardFiltersResult()

        object Progress : UpdateCardFiltersResult()

        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
    }

    /**
     * viewModelScope runs on the main dispatcher, so setting value directly here is allowed.
     */
    private val serviceFiltersLiveData = MutableLiveData<UpdateCardFiltersResult>()
    /**
     * Null means the services have not been fetched yet; once fetched, even an empty list is kept
     * and not requested again.
     */
    private var availableServiceFilters: List<Service>? = null

    init {
        // A new observer gets the latest value LiveData holds, so a view that attaches after
        // loading still receives the result.
        updateFilters()
    }

    // Loads the service filters once and caches them for later calls
    private suspend fun loadAvailableServiceFilters(): List<Service> {
        if (availableServiceFilters == null) {
            availableServiceFilters = managerCardsInteractor.getServicesFilterItems()
        }
        // The elvis operator is needed because the compiler cannot smart-cast a mutable property
        // to non-null.
        return availableServiceFilters ?: emptyList()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is emitted before the suspending calls so the view can show loading
                // while they run.
                serviceFiltersLiveData.value = UpdateCardFiltersResult.Progress
                val serviceFilters = loadAvailableServiceFilters()
                val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
                serviceFiltersLiveData.value =
                        UpdateCardFiltersResult.Success(
                                currentFilter = currentFilter,
                                availableServiceFilters = serviceFilters
                        )
            } catch (e: Throwable) {
                // A throw from either the service fetch or the form read ends up here, so no
                // Success is emitted for that run.
                serviceFiltersLiveData.value = UpdateCardFiltersResult.Error(e)
            }
        }
    }

    fun observeServiceFiltersData(
            owner: LifecycleOwner,
            observer: Observer<UpdateCardFiltersResult>
    ) {
        serviceFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedServiceFilters(selectedFilters: List<Service>) {
        viewModelScope.launch {
            val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
            // copy keeps every other field of the current filter; only services is replaced by the
            // new selection.
            val changedFilter =
                    currentFilter.copy(
                            services = CardsFilterType.Services(selectedFilters)
                    )
            managerCardsInteractor.formDataPublisher.applyPreparedFormData(changedFilter)
        }
    }
}
