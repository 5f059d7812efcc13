/*
 * Keeps one LiveData ViewState for a company card settings screen, built from three sources: the
 * manager's CARDS_MANAGE permission, cards pushed by the card binding interactor, and card reloads
 * when a CardStateChanged event arrives from the manager cards interactor. The init block starts
 * all three coroutines in viewModelScope, so they end when the view model is cleared. Each step
 * writes to the state through update with copy, so any field a step doesn't set keeps its last
 * value. The screen reads the state through observeViewState.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class CompanyCardSettingsViewModel constructor(
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardBindingInteractor: ICardBindingInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean = false,
        val canManageCards: Boolean = false,
        val cardDto: CardDto? = null,
        val throwable: Throwable? = null
    )

    /**
     * Starts from the default ViewState: no progress, no permission, no card and no error.
     */
    private val viewState = MutableLiveData(ViewState())

    init {
        loadPermissions()
        subscribeToCardBindingPublisher()
        subscribeToChangeCardEventPublisher()
    }

    private fun subscribeToCardBindingPublisher() {
        viewModelScope.launch {
            try {
                // A bound card replaces cardDto and clears the progress flag. If collecting
                // throws, the catch only logs and reports the error, so later bindings are no
                // longer received.
                cardBindingInteractor.cardBindingPublisher.collect { card ->
                    viewState.update {
                        it.copy(showProgress = false, cardDto = CardDto.mapFrom(card))
                    }
                }
            } catch (e: Throwable) {
                e.trackAppError("CompanyCardSettingsViewModel:subscribeToCardBindingPublisher")
                debug(e)
            }
        }
    }

    private fun subscribeToChangeCardEventPublisher() {
        viewModelScope.launch {
            managerCardsInteractor.changeCardEventsPublisher.collect { event ->
                if (event is ChangeCardEvent.CardStateChanged) {
                    // Each matching event starts its own load. When events overlap, whichever load
                    // finishes first clears showProgress while the others are still running.
                    getCardDetails(event.cardNumber)
                }
            }
        }
    }

    private fun loadPermissions() {
        viewModelScope.launch {
            runCatching {
                // Clears the previous error before loading, so an error shown earlier goes away on
                // a retry.
                viewState.update { it.copy(showProgress = true, throwable = null) }

                val user = accountInteractor.getManagerUser()
                // The permission is read fresh on each call and is not cached.
                val canManageCard = user.checkPermission("CARDS_MANAGE")

                viewState.update {
                    it.copy(showProgress = false, canManageCards = canManageCard)
                }

            }.onFailure { error: Throwable ->
                error.trackAppError("CompanyCardSettingsViewModel:loadPermissions")
                debug(error)
                viewState.update { it.copy(showProgress = false, throwable = error) }
            }
        }
    }

    private fun getCardDetails(cardNumber: String) {
        viewModelScope.launch {
            runCatching {
                // On success cardDto and the permission are both replaced. On failure the old
                // cardDto stays in the state alongside the new error.
                viewState.update { it.copy(showProgress = true, throwable = null) }

                val cardDto = managerCardsInteractor.getCard(cardNumber)
                val user = accountInteractor.getManagerUser()
                val canManageCard = user.checkPermission("CARDS_MANAGE")

                viewState.update {
                    it.copy(
                        showProgress = false,
                        canManageCards = canManageCard,
                        cardDto = cardDto
                    )
                }

            }.onFailure { error: Throwable ->
                viewState.update { it.copy(showProgress = false, throwable = error) }
                error.trackAppError("CompanyCardDetailsViewModel:loadCardDetails")
                debug(error)
            }
        }
    }

    /**
     * Only publishes the event. Once it comes back on changeCardEventsPublisher, the subscription
     * above reloads that card.
     */
    fun notifyChangeCardEvent(cardNumber: String) {
        viewModelScope.launch {
            val event: ChangeCardEvent = ChangeCardEvent.CardStateChanged(cardNumber)
            managerCardsInteractor.notifyCardChanged(event)
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }
}
