/*
 * Drives the card activation screen. State starts with the agreement shown, acceptAgreement hides
 * it, and activateCards sends activated and deactivated card numbers to the interactor inside a
 * coroutine. Each step replaces the ViewState held in LiveData, which the screen reads through
 * observeViewState.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update

class CardActivationViewModel(
    private val cardActivationInteractor: ICardActivationInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean = false,
        val showAgreement: Boolean = false,
        val activatedCards: List<CardActivationResponseDto.CardData>? = null,
        val throwable: Throwable? = null
    )

    /**
     * Starting with showAgreement true keeps the agreement visible until acceptAgreement or
     * activateCards clears it.
     */
    private val viewState = MutableLiveData<ViewState>().apply {
        value = ViewState(showAgreement = true)
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) =
        viewState.observe(owner, observer)

    fun acceptAgreement() = viewState.update {
        it.copy(showAgreement = false)
    }

    fun activateCards(
        activatedCards: List<CardActivationResponseDto.CardData>,
        allCards: List<CardActivationResponseDto.CardData>,
        requestId: String
    ) {
        viewModelScope.launch {
            try {
                // Clears any earlier result and error before the call, so the screen shows only
                // progress while the request runs.
                viewState.update {
                    it.copy(showProgress = true, showAgreement = false, activatedCards = null, throwable = null)
                }
                val activatedCardNumbers = activatedCards.map { it.cardNumber }
                val allCardNumbers = allCards.map { it.cardNumber }
                // Any card in allCards whose number is not in activatedCards is sent as
                // deactivated. With all cards A, B and C and activated card A, the deactivated
                // list is B and C. Cards are matched by cardNumber only.
                val deactivatedCardNumbers = allCardNumbers.filter {
                    !activatedCardNumbers.contains(it)
                }
                cardActivationInteractor.activateCards(
                    activatedCardNumbers,
                    deactivatedCardNumbers,
                    requestId
                )
                viewState.update {
                    it.copy(showProgress = false, showAgreement = false, activatedCards = activatedCards, throwable = null)
                }
            } catch (e: Throwable) {
                viewState.update {
                    it.copy(showProgress = false, showAgreement = false, activatedCards = null, throwable = e)
                }
            }
        }
    }
}
