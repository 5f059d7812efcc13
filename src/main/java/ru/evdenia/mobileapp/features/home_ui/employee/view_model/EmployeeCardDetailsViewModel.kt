/*
 * Shows one card's details and limits and lets the user block it. initialize must run before any
 * other call, because cardNumber is lateinit and every load, block and event check reads it.
 * initialize also starts the first load and a collector of card-change events. blockCard reports
 * through its own LiveData and, on success, broadcasts CardBlocked through the interactor. The
 * collector picks up that event for this card and rewrites the current Success with state
 * IN_BLOCKING_PROCESS, leaving the limits as they were.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.BlockCardResult
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.LoadCardResult

class EmployeeCardDetailsViewModel(
    private val cardsInteractor: IEmployeeCardsInteractor,
) : ViewModel() {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var cardNumber: String

    private val loadCardLiveData: MutableLiveData<LoadCardResult> = MutableLiveData()

    private val blockCardLiveData = SingleEventLiveData<BlockCardResult>()

    /**
     * Each call also launches one more collector, which runs alongside any collectors started by
     * earlier calls.
     */
    fun initialize(cardNumber: String) {
        this.cardNumber = cardNumber
        loadCard()
        subscribeToChangeCardAvailability()
    }

    private fun subscribeToChangeCardAvailability() {
        viewModelScope.launch {
            cardsInteractor.changeCardEventPublisher.collect {
                when (it) {
                    is ChangeCardEvent.CardBlocked -> {
                        // Events for other cards are ignored.
                        if (it.cardNumber == cardNumber) {
                            val cardDetailsViewData = loadCardLiveData.value
                            if (cardDetailsViewData != null) {
                                // Only a Success can be patched; if a reload is showing Progress
                                // or Error, the event is dropped and that reload's result stands.
                                if (cardDetailsViewData !is LoadCardResult.Success) return@collect
                                // Only cardState changes in the copy; the limits object is passed
                                // through as it was.
                                loadCardLiveData.value =
                                    LoadCardResult.Success(
                                        cardDetailsViewData.cardDetailsViewData.copy(cardState = CardViewState.IN_BLOCKING_PROCESS),
                                        cardDetailsViewData.limitsViewData,
                                    )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each call overwrites the current state, including a patched IN_BLOCKING_PROCESS, with what
     * the server returns for cardNumber.
     */
    fun loadCard() {
        viewModelScope.launch {
            try {
                loadCardLiveData.value = LoadCardResult.Progress
                val card: Card = cardsInteractor.loadCardDetailsByCardNumber(cardNumber)
                // Both view data objects are mapped from the same Card response.
                loadCardLiveData.value = LoadCardResult.Success(CardDetailsViewData.mapFrom(card), LimitsViewData.mapFrom(card))
            } catch (t: Throwable) {
                loadCardLiveData.value = LoadCardResult.Error(t)
            }
        }
    }

    fun blockCard() {
        viewModelScope.launch {
            try {
                blockCardLiveData.value = BlockCardResult.Progress
                cardsInteractor.blockCard(cardNumber)
                blockCardLiveData.value = BlockCardResult.Success()
                // The event is sent only after blockCard returns and Success is posted; this
                // ViewModel's own collector then receives it. If notifying throws, Error is posted
                // after Success.
                cardsInteractor.notifyChangeCardEvent(ChangeCardEvent.CardBlocked(cardNumber))
            } catch (t: Throwable) {
                blockCardLiveData.value = BlockCardResult.Error(t)
            }
        }
    }

    fun observeBlockCard(owner: LifecycleOwner, observer: Observer<BlockCardResult>) {
        blockCardLiveData.observe(owner, observer)
    }

    fun observeCard(owner: LifecycleOwner, observer: Observer<LoadCardResult>) {
        loadCardLiveData.observe(owner, observer)
    }
}
