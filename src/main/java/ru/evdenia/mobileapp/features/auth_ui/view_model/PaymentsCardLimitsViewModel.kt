/*
 * Loads one card by its number through the interactor and publishes each stage of that load as a
 * LoadCardDetailsResult on a private LiveData, which screens subscribe to through observeCard. A
 * load first emits Progress, then either SuccessCard, holding two view-data mappings built from
 * the same card object, or Error, holding whatever was thrown.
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

class PaymentsCardLimitsViewModel(
    private val cardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {
    /**
     * Values are set with .value, which LiveData permits only on the main thread; viewModelScope
     * launches on the main dispatcher, so the writes below satisfy that.
     */
    private val cardDetailsLiveData = MutableLiveData<LoadCardDetailsResult>()

    /**
     * Each call starts its own coroutine, so if calls overlap, whichever finishes last sets the
     * final value.
     */
    fun loadCardDetails(cardNumber: String) {
        viewModelScope.launch {
            try {
                cardDetailsLiveData.value = LoadCardDetailsResult.Progress

                val card = cardsInteractor.loadCardDetailsByCardNumber(cardNumber)
                val cardDetails = CardDetailsViewData.mapFrom(card)
                val limits = LimitsViewData.mapFrom(card)

                cardDetailsLiveData.value = LoadCardDetailsResult.SuccessCard(
                    cardDetailsViewData = cardDetails,
                    limitsViewData = limits
                )
            } catch (error: Throwable) {
                // A failure in the interactor call or in either mapping lands here and replaces
                // the Progress state.
                cardDetailsLiveData.value = LoadCardDetailsResult.Error(error)
            }
        }
    }

    fun observeCard(owner: LifecycleOwner, observer: Observer<LoadCardDetailsResult>) {
        cardDetailsLiveData.observe(owner, observer)
    }

    sealed class LoadCardDetailsResult {
        object Progress : LoadCardDetailsResult()
        class Error(val throwable: Throwable) : LoadCardDetailsResult()
        class SuccessCard(
            val cardDetailsViewData: CardDetailsViewData,
            val limitsViewData: LimitsViewData
        ) : LoadCardDetailsResult()
    }
}
