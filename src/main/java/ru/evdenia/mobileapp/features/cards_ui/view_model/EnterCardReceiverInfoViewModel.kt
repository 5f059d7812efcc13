/*
 * Holds the state of a screen where a card receiver's details are entered and a card order is
 * submitted. It mirrors the interactor's prepared form data into a LiveData ViewState. Receiver
 * edits are written back through the interactor rather than into the view state. Ordering commits
 * the prepared data, creates the order and records the request id. On failure it records the
 * throwable until consumeThrowable clears it.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update

class EnterCardReceiverInfoViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
) : ViewModel() {

    /**
     * Starts with no dialog, no progress, no error, no order result and no form data until the
     * interactor supplies it.
     */
    private val viewState = MutableLiveData(
        ViewState(
            showCreateOrderConfirmationDialog = false,
            createOrderProgress = false,
            throwable = null,
            cardRequestViewState = null,
            formData = null
        )
    )

    init {
        // The collector is launched before prepareFormData runs. Once prepareFormData returns, the
        // publisher's current value is also copied into the state directly.
        subscribeToOrderDataChanged()
        viewModelScope.launch {
            cardsOrderInteractor.prepareFormData()
            viewState.update { state -> state.copy(formData = cardsOrderInteractor.preparedCardOrderFormDataPublisher.value) }
        }
    }

    data class CardRequestViewState(
        val requestId: String,
        val cardCount: Int,
        val isVirtual: Boolean
    )

    data class ViewState(
        val showCreateOrderConfirmationDialog: Boolean,
        val createOrderProgress: Boolean,
        val throwable: Throwable?,
        val cardRequestViewState: CardRequestViewState?,
        val formData: CardsOrderFormData?
    )

    private fun subscribeToOrderDataChanged() {
        viewModelScope.launch {
            cardsOrderInteractor.preparedCardOrderFormDataPublisher.collect { formDataResult ->
                viewState.update { state -> state.copy(
                    formData = formDataResult
                ) }
            }
        }
    }

    fun applyCardsReceiverInfo(fullName: String, phone: String) {
        viewModelScope.launch {
            // Copies the interactor's prepared data, not viewState.formData, so only the receiver
            // name and phone change and every other field keeps its current value.
            val state = cardsOrderInteractor.preparedCardOrderFormDataPublisher.value
            val newState = state.copy(
                receiverFullName = fullName,
                receiverPhone = phone
            )
            cardsOrderInteractor.applyPreparedFormData(newState)
        }
    }

    fun createOrderWithDefaultLimits() {
        viewModelScope.launch {
            try {
                // Shows progress and clears any earlier error before the first interactor call.
                viewState.update { state -> state.copy(
                    createOrderProgress = true,
                    throwable = null
                ) }
                val formData = cardsOrderInteractor.preparedCardOrderFormDataPublisher.value
                // applyFormData runs before createCardsOrder. The count and virtual flag shown
                // afterwards come from the applied publisher, not the prepared one.
                cardsOrderInteractor.applyFormData(formData)
                val requestId = cardsOrderInteractor.createCardsOrder()
                val appliedFormData = cardsOrderInteractor.cardOrderFormDataPublisher.value
                viewState.update { state -> state.copy(
                    createOrderProgress = false,
                    cardRequestViewState = CardRequestViewState(
                        requestId = requestId,
                        cardCount = appliedFormData.cardsCount,
                        isVirtual = appliedFormData.isVirtual
                    )
                ) }
            } catch (t: Throwable) {
                // Any failure from these steps stops the progress and keeps the throwable in state
                // until consumeThrowable clears it.
                viewState.update { it.copy(createOrderProgress = false, throwable = t) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        // The observer only receives updates while the owner's lifecycle is active.
        viewState.observe(owner, observer)
    }

    fun consumeThrowable() {
        viewState.update { it.copy(throwable = null) }
    }
}
