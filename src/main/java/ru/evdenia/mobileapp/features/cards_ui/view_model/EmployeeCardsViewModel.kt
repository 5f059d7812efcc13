/*
 * Holds a card list for the UI and reloads it on demand and whenever the interactor's change
 * publisher emits. Each load first posts Progress, then Success with the mapped cards or Error
 * with the failure, all into one LiveData that views subscribe to through observeCards. A newer
 * load cancels the one still running, so only the latest load's result reaches observers.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.utils.debug

class EmployeeCardsViewModel(
        private val cardsInteractor: IEmployeeCardsInteractor
        ): ViewModel() {
    private val cardsLiveData = MutableLiveData<LoadCardListResult>()
    /**
     * Keeps the running load so the next call can cancel it.
     */
    private var loadCardsJob: Job? = null

    init {
        subscribeToCardAvailabilityChanges()
        loadCardList()
    }

    private fun subscribeToCardAvailabilityChanges() {
        viewModelScope.launch {

            try {
                // If collecting fails, the exception goes to debug and later events no longer
                // trigger reloads.
                cardsInteractor.changeCardEventPublisher.collect {
                    loadCardList()
                }

            } catch (exception: Throwable) {
                debug(exception)
            }
        }
    }

    fun loadCardList() {
        loadCardsJob?.cancel()
        loadCardsJob = viewModelScope.launch {
            try {
                cardsLiveData.value = LoadCardListResult.Progress
                // Cards with state 1 go first
                val cards: List<CardDetailsViewData> = cardsInteractor.loadCards()
                        .sortedBy { it.stateId != 1 }
                        .map { CardDetailsViewData.mapFrom(it) }
                // sortedBy puts false before true and keeps the original order otherwise, so
                // stateIds [3,1,2,1] become [1,1,3,2].
                cardsLiveData.value = LoadCardListResult.Success(cards)
            }
            catch (exception: CancellationException) {
                // Rethrowing lets a load cancelled by a newer one finish quietly instead of
                // posting Error.
                throw exception
            }
            catch (exception: Throwable) {
                cardsLiveData.value = LoadCardListResult.Error(exception)
            }
        }
    }

    fun observeCards(owner: LifecycleOwner, observer: Observer<LoadCardListResult>) {
        cardsLiveData.observe(owner, observer)
    }

    sealed class LoadCardListResult {
        object Progress : LoadCardListResult()
        class Success(val cardDetailsViewDataList: List<CardDetailsViewData>) : LoadCardListResult()
        class Error(val throwable: Throwable) : LoadCardListResult()
    }
}
