/*
 * Holds and refreshes the state of a screen that shows one company card's details. Two collectors,
 * started when the view model is built, reload the card when change-card events arrive. initialize
 * must supply the card number first; a load without it publishes an IllegalStateException instead
 * of fetching. Each load shows progress, fetches the card and the manager user's permission, then
 * publishes either the result or the caught error, which the view receives through
 * observeViewState.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class CompanyCardDetailsViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Stays null until initialize runs, so any load triggered by an earlier event ends in the
     * missing-number error state.
     */
    private var cardNumber: String? = null
    /**
     * Starts with a default ViewState, so the update lambdas always have a value to copy when they
     * dereference it with !!.
     */
    private val viewState = MutableLiveData(ViewState())

    data class ViewState(
        val showProgress: Boolean = false,
        val cardDto: CardDto? = null,
        val canManageCards: Boolean = false,
        val throwable: Throwable? = null
    )

    init {
        subscribeToCardBindingPublisher()
        subscribeToChangeLimitsPublisher()
    }

    fun initialize(cardNumber: String) {
        this.cardNumber = cardNumber
    }

    private fun subscribeToChangeLimitsPublisher() {
        viewModelScope.launch {
            try {
                managerCardsInteractor.changeCardEventsPublisher
                    .filterIsInstance<ChangeCardEvent.LimitsChanged>()
                    .collect {
                        // Ignores limit changes for other cards.
                        if (cardNumber == it.cardNumber) {
                            loadCardDetails()
                        }
                    }
            } catch (e: Throwable) {
                e.trackAppError("CompanyCardDetailsViewModel:subscribeToChangeLimitsPublisher")
            }
        }
    }

    private fun subscribeToCardBindingPublisher() {
        viewModelScope.launch {
            try {
                // Reloads on every event of any type and for any card, so a matching LimitsChanged
                // event causes two loads.
                managerCardsInteractor.changeCardEventsPublisher.collect {
                    loadCardDetails()
                }
            } catch (e: Throwable) {
                e.trackAppError("CompanyCardDetailsViewModel:subscribeToCardBindingPublisher")
            }
        }
    }

    fun loadCardDetails() {
        viewModelScope.launch {
            try {
                // Copies the field into a local so the null check smart-casts it and getCard
                // receives the value that was checked.
                val number = cardNumber
                if (number == null) {
                    viewState.update { it!!.copy(showProgress = false, throwable = IllegalStateException("Card number not provided")) }
                    return@launch
                }
                // Clears an earlier error so a retried load does not keep showing it.
                viewState.update { it!!.copy(showProgress = true, throwable = null) }
                val card = managerCardsInteractor.getCard(cardNumber = number)
                val user = accountInteractor.getManagerUser()
                val canManage = user.checkPermission("CARDS_MANAGE")

                viewState.update { it!!.copy(
                    showProgress = false,
                    cardDto = card,
                    canManageCards = canManage
                ) }
            } catch (e: Throwable) {
                // Keeps the previous cardDto, so earlier details remain in the state next to the
                // error.
                viewState.update { it!!.copy(showProgress = false, throwable = e) }
                e.trackAppError("CompanyCardDetailsViewModel:loadCardDetails")
                debug(e)
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }
}
