/*
 * Loads the car list once per view model, pairs it with the interactor's current prepared form
 * data, and publishes Progress, then Success or Error, through LiveData that views observe with
 * their lifecycle owner. Loading starts from init, so observers attached later get the latest
 * state. Selected cars go back to the form data publisher, replacing only the cars part of the
 * prepared filter.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

/**
 * Provides the available car filters and the selected ones for the manager cards filter
 */
class ManagerCardsFilterCarViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {

    /**
     * States in the order updateFilters publishes them: Progress first, then exactly one of
     * Success or Error.
     */
    sealed class UpdateCardFiltersResult {
        object Progress : UpdateCardFiltersResult()
        class Success(
            val currentFilter: CardsFilter,
            val availableCarFilters: List<Car>
        ) : UpdateCardFiltersResult()
        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
    }

    /**
     * Cache for the car list; null means it has not been loaded yet.
     */
    private var availableCarFilters: List<Car>? = null

    private suspend fun loadAvailableEmployeeFilters(): List<Car> {
        // The interactor is asked only while the cache is null, so a call that throws leaves it
        // null.
        if (availableCarFilters == null) availableCarFilters = managerCardsInteractor.getCarsFilterItems()
        return availableCarFilters ?: emptyList()
    }

    /**
     * Must stay above init, because property initializers and init blocks run in source order.
     */
    private val carFiltersLiveData: MutableLiveData<UpdateCardFiltersResult> = MutableLiveData()

    init {
        updateFilters()
    }

    /**
     * Collects cars list and current screen filters
     */
    private fun updateFilters() {
        viewModelScope.launch {
            try {
                carFiltersLiveData.value = (UpdateCardFiltersResult.Progress)
                val allCarFilters = loadAvailableEmployeeFilters()
                val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
                carFiltersLiveData.value =
                    (UpdateCardFiltersResult.Success(currentFilter, allCarFilters))
            } catch (th: Throwable) {
                // Any failure, whether from loading cars or reading form data, becomes a single
                // Error state.
                carFiltersLiveData.value = (UpdateCardFiltersResult.Error(th))
            }
        }
    }

    fun observeCarFiltersData(owner: LifecycleOwner, observer: Observer<UpdateCardFiltersResult>) {
        carFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedCarFilters(selectedFilters: List<Car>) {
        viewModelScope.launch {
            // copy keeps every other field of the prepared filter and swaps in the new car
            // selection.
            val filterFormData = managerCardsInteractor.formDataPublisher
                .getPreparedFormData()
                .copy(cars = CardsFilterType.Cars(selectedFilters))

            managerCardsInteractor.formDataPublisher.applyPreparedFormData(filterFormData)
        }
    }
}
