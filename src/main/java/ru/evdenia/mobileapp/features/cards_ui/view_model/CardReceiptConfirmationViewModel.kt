/*
 * Drives a card-receipt confirmation screen through one LiveData of ViewState. The screen starts
 * with the agreement shown, and acceptAgreement hides it. confirmReceiptCards sends the chosen
 * cards' numbers to the activation interactor inside viewModelScope. Each step replaces the state
 * with a copy, so observers registered through observeViewState see the progress, the confirmed
 * cards or the caught error.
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

class CardReceiptConfirmationViewModel(
    private val cardActivationInteractor: ICardActivationInteractor
) : ViewModel() {

    /**
     * In every state that confirmReceiptCards writes, at most one of confirmedCards and throwable
     * is non-null, and null in both means no result yet.
     */
    data class ViewState(
        val showProgress: Boolean = false,
        val showAgreement: Boolean = false,
        val confirmedCards: List<CardActivationResponseDto.CardData>? = null,
        val throwable: Throwable? = null,
    )

    /**
     * showAgreement starts as true, so the agreement is the first thing an observer receives.
     */
    private val viewState = MutableLiveData(ViewState(showAgreement = true))

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun acceptAgreement() {
        viewState.update { it.copy(showAgreement = false) }
    }

    /**
     * Only cardNumber from each item is sent to the interactor; the full objects are kept for the
     * success state.
     */
    fun confirmReceiptCards(selectedCardNumbers: List<CardActivationResponseDto.CardData>, requestId: String) {
        viewModelScope.launch {
            try {
                // Clears any earlier result and error before the request, so a retry does not show
                // stale data.
                viewState.update {
                    it.copy(
                        showProgress = true,
                        showAgreement = false,
                        confirmedCards = null,
                        throwable = null
                    )
                }

                cardActivationInteractor.confirmCardsReceipt(selectedCardNumbers.map { it.cardNumber }, requestId)

                viewState.update {
                    it.copy(
                        showProgress = true,
                        showAgreement = false,
                        confirmedCards = selectedCardNumbers,
                        throwable = null
                    )
                }
            } catch (t: Throwable) {
                // Any failure ends progress and exposes the error, with confirmedCards left null.
                viewState.update {
                    it.copy(
                        showProgress = false,
                        showAgreement = false,
                        confirmedCards = null,
                        throwable = t
                    )
                }
            }
        }
    }
}
