/*
 * Drives the card-type choice screen: on creation it loads available card products from the
 * interactor and publishes, through LiveData, whether plastic and virtual cards can be ordered.
 * Choices are written into the interactor's shared order form data. requestNextStep picks the next
 * flow step and holds it in the view state until consumeStartMode clears it.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class ChooseCardTypeViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
): ViewModel() {
    /**
     * Both options start disabled with no pending step, so nothing is orderable until loading
     * succeeds.
     */
    private val viewState = MutableLiveData(
        ViewState(
            canOrderPlasticCards = false,
            canOrderVirtualCards = false,
            nextStepMode = null
        )
    )

    init {
        loadAvailableCardProducts()
    }

    private fun loadAvailableCardProducts() {
        viewModelScope.launch {
            try {
                val availableProducts = cardsOrderInteractor.loadAvailableCardProducts(disableCache = false)
                // Virtual ordering needs at least one product flagged canUseAsVirtual, while
                // plastic needs any product at all.
                val canOrderVirtualCards = availableProducts.count { it.canUseAsVirtual } > 0
                val canOrderPlasticCards = availableProducts.size > 0
                viewState.update {
                    // The non-null assertion holds because viewState is created with an initial
                    // value.
                    it!!.copy(
                        canOrderPlasticCards = canOrderPlasticCards,
                        canOrderVirtualCards = canOrderVirtualCards
                    )
                }
            } catch (error: Throwable) {
                // On failure the state is left unchanged, so both options stay disabled.
                this.debug(error)
            }
        }
    }

    fun applyIsVirtualCard(isVirtual: Boolean) {
        viewModelScope.launch {
            // Copying the current form data changes only isVirtual and keeps every other field.
            val formData = cardsOrderInteractor.cardOrderFormDataPublisher.value
                .copy(isVirtual = isVirtual)
            cardsOrderInteractor.applyFormData(formData)
        }
    }

    fun consumeStartMode() {
        viewState.update {
            it!!.copy(nextStepMode = null)
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun requestNextStep() {
        viewModelScope.launch {
            val availableProducts = try {
                cardsOrderInteractor.loadAvailableCardProducts(disableCache = false)
            } catch (error: Throwable) {
                this.debug(error)
                // On a load failure no step is set, so the screen does not advance.
                return@launch
            }
            // With exactly one product it is preselected and the flow goes to count entry. Zero or
            // two or more products go to the product chooser.
            val nextStepMode = if (availableProducts.size != 1) {
                CardsOrderFlowViewModel.StartMode.ChooseCardProduct
            } else {
                val formData = cardsOrderInteractor.cardOrderFormDataPublisher.value
                    .copy(cardProduct = availableProducts.first())
                cardsOrderInteractor.applyFormData(formData)
                CardsOrderFlowViewModel.StartMode.EnterCardCount
            }

            viewState.update {
                it!!.copy(nextStepMode = nextStepMode)
            }
        }
    }

    data class ViewState(
        val canOrderPlasticCards: Boolean,
        val canOrderVirtualCards: Boolean,
        val nextStepMode: CardsOrderFlowViewModel.StartMode?,
    )
}
