/*
 * Holds the state of a screen for entering a card count in an order form, and passes the user's
 * count back to the cards order interactor. On creation it copies the interactor's current form
 * data into a single LiveData ViewState, then asks the interactor how many cards are available.
 * While it waits it tracks progress, errors and a flag for the no-cards dialog. The view
 * subscribes through observeViewState, submits a count through applyCardCount, and calls the
 * consume methods after showing an error or the dialog.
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

class EnterCardsCountViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
) : ViewModel() {
    /**
     * Starts idle, with a count of 0, no error and no form data until init fills them in.
     */
    private val viewState = MutableLiveData(
        ViewState(
            createOrderProgress = false,
            loadAvailableCardsProgress = false,
            availableCardCount = 0,
            throwable = null,
            formData = null,
            showNoAvailableCardsDialog = false
        )
    )

    data class ViewState(
        val createOrderProgress: Boolean,
        val loadAvailableCardsProgress: Boolean,
        val availableCardCount: Int,
        val throwable: Throwable?,
        val formData: CardsOrderFormData?,
        val showNoAvailableCardsDialog: Boolean
    )

    init {
        viewModelScope.launch {
            // Form data is set before loading starts, inside the same coroutine.
            viewState.update { it.copy(formData = cardsOrderInteractor.cardOrderFormDataPublisher.value) }
            loadAvailableCardsCount()
        }
    }

    private fun loadAvailableCardsCount() {
        viewModelScope.launch {
            try {
                // Clears any earlier error before the suspending call.
                viewState.update { it.copy(throwable = null, loadAvailableCardsProgress = true) }
                val availableCardCount = cardsOrderInteractor.loadAvailableCardsCountForOrder()
                // A result of 0 raises the no-cards dialog flag; a result of 3 stores 3 and leaves
                // the flag false.
                viewState.update {
                    it.copy(
                        loadAvailableCardsProgress = false,
                        availableCardCount = availableCardCount,
                        showNoAvailableCardsDialog = availableCardCount == 0
                    )
                }
            } catch (t: Throwable) {
                // On failure, availableCardCount keeps its previous value, which is 0 on the first
                // load.
                viewState.update {
                    it.copy(
                        loadAvailableCardsProgress = false,
                        throwable = t
                    )
                }
            }
        }
    }

    fun applyCardCount(count: Int) {
        viewModelScope.launch {
            var formData = cardsOrderInteractor.cardOrderFormDataPublisher.value
            // Only cardsCount is replaced; the form data in viewState is not refreshed here.
            formData = formData.copy(cardsCount = count)
            cardsOrderInteractor.applyFormData(formData)
        }
    }

    /**
     * The consume methods reset one-shot signals so that a new observer does not see them again.
     */
    fun consumeThrowable() {
        viewState.update { it.copy(throwable = null) }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun consumeShowNoAvailableCardsDialog() {
        viewState.update { it.copy(showNoAvailableCardsDialog = false) }
    }
}
