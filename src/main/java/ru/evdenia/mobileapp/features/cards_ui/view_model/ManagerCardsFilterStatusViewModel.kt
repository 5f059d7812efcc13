/*
 * Builds the status-filter screen state for a manager's cards list and writes the chosen status
 * back into the shared filter form. The status options are a fixed local list of four, so the only
 * asynchronous work at start is reading the current prepared filter. The observer gets Progress,
 * then Success with that filter and the options, or Error if the read throws.
 * setSelectedStatusFilters replaces the status in the prepared form data and does not emit a new
 * state here.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

class ManagerCardsFilterStatusViewModel(private val managerCardsInteractor: IManagerCardsInteractor) :
        ViewModel() {

    sealed class UpdateCardFiltersResult {
        class Success(
                val currentFilter: CardsFilter,
                val availableStatusFilters: List<StatusCardFilter>
        ) : UpdateCardFiltersResult()

        object Progress : UpdateCardFiltersResult()

        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
    }

    private val statusFiltersLiveData = MutableLiveData<UpdateCardFiltersResult>()
    /**
     * The order of this list is the order the options reach the view in Success; nothing in this
     * class changes it after construction.
     */
    private var availableStatusFilters: List<StatusCardFilter> = listOf(
        StatusCardFilter.AllExceptReturnedStatus(),
        StatusCardFilter.ReturnedStatus(),
        StatusCardFilter.BlockedStatus(),
        StatusCardFilter.InWorkStatus(),
    )

    init {
        updateFilters()
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is still emitted although the options are local, because the form-data
                // read below suspends.
                statusFiltersLiveData.value = UpdateCardFiltersResult.Progress
                val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
                statusFiltersLiveData.value =
                        UpdateCardFiltersResult.Success(
                                currentFilter = currentFilter,
                                availableStatusFilters = availableStatusFilters
                        )
            } catch (e: Throwable) {
                statusFiltersLiveData.value = UpdateCardFiltersResult.Error(e)
            }
        }
    }

    fun observeStatusFiltersData(
            owner: LifecycleOwner,
            observer: Observer<UpdateCardFiltersResult>
    ) {
        statusFiltersLiveData.observe(owner, observer)
    }

    /**
     * Only one status can be chosen at a time; it replaces whatever status the prepared filter
     * held before.
     */
    fun setSelectedStatusFilters(selectedFilter: StatusCardFilter) {
        viewModelScope.launch {
            val currentFilter = managerCardsInteractor.formDataPublisher.getPreparedFormData()
            // copy leaves services and every other filter field unchanged, so the status and
            // service screens can each edit their own part of the same form.
            val changedFilter =
                    currentFilter.copy(
                            status = CardsFilterType.Status(selectedFilter)
                    )
            managerCardsInteractor.formDataPublisher.applyPreparedFormData(changedFilter)
        }
    }
}
