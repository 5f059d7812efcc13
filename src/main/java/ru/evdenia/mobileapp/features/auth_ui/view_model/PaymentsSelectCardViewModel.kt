/*
 * Loads the cards that pass isPetrolPay, publishes the load state to the screen through LiveData
 * and keeps the order configuration's selected card in step with the list. loadCardList posts
 * Progress, filters and sorts the cards, and hands them to the payments interactor. With exactly
 * one card it fetches that card's details and selects it automatically; otherwise it clears a
 * remembered card that is no longer in the list. getSelectedCardNumber reads the current choice,
 * and selectCard and getNextButtonAvailability build on it.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class PaymentsSelectCardViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
    private val cardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {

    /**
     * Written only inside this class; the screen reaches it through observeCards.
     */
    private val cardsLiveData = MutableLiveData<LoadCardListResult>()

    fun loadCardList() {
        viewModelScope.launch {
            try {
                // Progress is posted before loading. In the chain below, sortedBy is stable, so
                // the second sort keeps the card-number order inside each group.
                cardsLiveData.value = LoadCardListResult.Progress

                // Active cards (stateId == 1) first, each group ordered by card number
                var cards = cardsInteractor.loadCards()
                    .filter { it.isPetrolPay() }
                    .sortedBy { it.cardNumber }
                    .sortedBy { it.stateId != 1 }

                val cardsViewDataList = cards.map { CardDetailsViewData.mapFrom(card = it) }

                paymentsInteractor.applyAllCards(cards)

                // This branch covers both zero and many cards. With two cards "A" and "B" and a
                // remembered "C", the selection is cleared and both cards are posted.
                if (cards.size != 1) {
                    val lastNumber = getSelectedCardNumber()
                    if (cardsViewDataList.firstOrNull { it.cardNumber == lastNumber } == null) {
                        clearCardForOrder()
                    }
                    cardsLiveData.value = LoadCardListResult.SuccessCardList(cardsViewDataList)
                } else {
                    // Full details are fetched only in this case, because limits are shown for the
                    // single card; a failure here is reported as Error.
                    val firstCard = cardsInteractor.loadCardDetailsByCardNumber(
                        cardNumber = cards.first().cardNumber
                    )

                    val cardDetailsViewData = CardDetailsViewData.mapFrom(firstCard)
                    val limitsViewData = LimitsViewData.mapFrom(firstCard)

                    // Runs in its own coroutine, so an exception inside it is not caught by the
                    // surrounding try.
                    setCardForOrder(cardDetailsViewData)
                    cardsLiveData.value = LoadCardListResult.SuccessSingleCard(
                        cardDetailsViewData,
                        limitsViewData
                    )
                }
            } catch (throwable: Throwable) {
                cardsLiveData.value = LoadCardListResult.Error(throwable)
            }
        }
    }

    private fun setCardForOrder(card: CardDetailsViewData) {
        viewModelScope.launch {
            paymentsInteractor.applyOrderConfiguration(
                paymentsInteractor.getOrderConfiguration().copy(
                    cardNumber = card.cardNumber,
                    selectedCard = card
                )
            )
        }
    }

    /**
     * Blanks both the stored last-order card and the order configuration, so neither source of
     * getSelectedCardNumber keeps the dropped card.
     */
    private fun clearCardForOrder() {
        viewModelScope.launch {
            paymentsPreferences.updateLastOrderCard(cardNumber = "")
            paymentsInteractor.applyOrderConfiguration(
                paymentsInteractor.getOrderConfiguration().copy(
                    cardNumber = "",
                    selectedCard = null
                )
            )
        }
    }

    /**
     * The preferences value is used only when the order configuration has no selectedCard.
     */
    fun getSelectedCardNumber(): String? =
        paymentsInteractor.getOrderConfiguration().selectedCard?.cardNumber
            ?: paymentsPreferences.getLastOrderCardNumber()

    /**
     * Unlike clearCardForOrder, this updates only the order configuration and leaves the
     * preferences untouched.
     */
    fun selectCard(card: CardDetailsViewData) {
        viewModelScope.launch {
            paymentsInteractor.applyOrderConfiguration(
                paymentsInteractor.getOrderConfiguration().copy(
                    cardNumber = card.cardNumber,
                    selectedCard = card
                )
            )
        }
    }

    /**
     * Returns true only for a non-null, non-empty number; for example, "" gives false.
     */
    fun getNextButtonAvailability(): Boolean =
        getSelectedCardNumber().isNullOrEmpty().not()

    fun observeCards(owner: LifecycleOwner, observer: Observer<LoadCardListResult>) {
        cardsLiveData.observe(owner, observer)
    }


    /**
     * Progress is posted first, followed by exactly one of the other three results per load.
     */
    sealed class LoadCardListResult {
        class SuccessCardList(
            val cardDetailsViewDataList: List<CardDetailsViewData>
        ) : LoadCardListResult()

        class SuccessSingleCard(
            val cardDetailsViewData: CardDetailsViewData,
            val limitsViewData: LimitsViewData
        ) : LoadCardListResult()

        class Error(val throwable: Throwable) : LoadCardListResult()
        object Progress : LoadCardListResult()
    }
}
