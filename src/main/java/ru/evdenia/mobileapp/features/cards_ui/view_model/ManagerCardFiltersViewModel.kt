/*
 * Holds the state of a manager's card filter form as a draft filter that is kept apart from the
 * filter in use. On creation it has the interactor's form data publisher prepare the draft, then
 * collects the prepared-draft stream and posts each value to a LiveData that the UI observes. Each
 * setter reads the draft, copies it with one field changed and writes it back, so the change
 * reaches observers through that collector. applyFilters commits the draft to the current filter,
 * and clearFilters resets the draft.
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
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor

class ManagerCardFiltersViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor,
) : ViewModel() {

    /**
     * Within this class only Success is ever posted; Error and Progress are declared but set
     * nowhere here.
     */
    sealed class UpdateCardFiltersResult {
        class Success(val preparedFilters: CardsFilter) : UpdateCardFiltersResult()
        class Error(val throwable: Throwable) : UpdateCardFiltersResult()
        object Progress : UpdateCardFiltersResult()
    }

    /**
     * Kept private so observers can read it only through observeFiltersData and cannot write to
     * it.
     */
    private val filtersLiveData = MutableLiveData<UpdateCardFiltersResult>()

    init {
        // Prepares the form data and then mirrors every prepared filter change into the LiveData
        viewModelScope.launch {
            // Preparation finishes before the stream is collected, because both run in order
            // inside one coroutine. Collecting then suspends until the flow ends or viewModelScope
            // is cancelled.
            managerCardsInteractor.formDataPublisher.prepareFormData()

            managerCardsInteractor
                .formDataPublisher
                .getPreparedFormDataPublisher()
                .collect { filter ->
                    updateFilters(filter)
                }
        }
    }

    fun updateFilters(filters: CardsFilter) {
        // Setting value must happen on the main thread; viewModelScope launches on
        // Dispatchers.Main.immediate.
        filtersLiveData.value = UpdateCardFiltersResult.Success(filters)
    }

    fun applyFilters() {
        viewModelScope.launch {
            // Only this call moves the draft into the current filter; the setters change the draft
            // alone.
            managerCardsInteractor.formDataPublisher.applyPreparedFormDataToCurrent()
        }
    }

    fun observeFiltersData(owner: LifecycleOwner, observer: Observer<UpdateCardFiltersResult>) {
        filtersLiveData.observe(owner, observer)
    }

    fun setIsVirtualCardFilter(isSelected: Boolean) {
        viewModelScope.launch {
            // Toggling the virtual-cards flag with true yields a draft copy with
            // isOnlyVirtualCards true and other fields unchanged. The UI sees it only once the
            // publisher emits it to the collector in init.
            managerCardsInteractor
                .formDataPublisher
                .getPreparedFormData()
                .copy(isOnlyVirtualCards = isSelected)
                .apply {
                    managerCardsInteractor
                        .formDataPublisher
                        .applyPreparedFormData(this)
                }
        }
    }

    fun setIsNoPhoneNumberAttachedFilter(isSelected: Boolean) {
        viewModelScope.launch {
            managerCardsInteractor
                .formDataPublisher
                .getPreparedFormData()
                .copy(isNoPhoneNumberAssigned = CardsFilterType.NoPhoneNumberAssigned(isSelected))
                .apply {
                    managerCardsInteractor
                        .formDataPublisher
                        .applyPreparedFormData(this)
                }
        }
    }

    fun setIsCardExpiredFilter(isSelected: Boolean) {
        viewModelScope.launch {
            managerCardsInteractor
                .formDataPublisher
                .getPreparedFormData()
                .copy(isCardExpired = CardsFilterType.IsCardExpired(isSelected))
                .apply {
                    managerCardsInteractor
                        .formDataPublisher
                        .applyPreparedFormData(this)
                }
        }
    }

    fun setIsNoWorkTimeFilter(isSelected: Boolean) {
        viewModelScope.launch {
            managerCardsInteractor
                .formDataPublisher
                .getPreparedFormData()
                .copy(isNoWorkingTimeSet = CardsFilterType.NoWorkingTimeSet(isSelected))
                .apply {
                    managerCardsInteractor
                        .formDataPublisher
                        .applyPreparedFormData(this)
                }
        }
    }

    fun clearFilters() {
        viewModelScope.launch {
            // Replaces the whole draft with an empty filter, but does not commit it; applyFilters
            // is still needed.
            CardsFilter
                .empty()
                .apply {
                    managerCardsInteractor
                        .formDataPublisher
                        .applyPreparedFormData(this)
                }
        }
    }
}
