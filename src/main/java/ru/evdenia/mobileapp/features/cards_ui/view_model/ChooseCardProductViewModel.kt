/*
 * Lists the card products a customer can order and records the chosen one. Loading starts from the
 * constructor and writes into a private LiveData that screens reach only through observeViewState.
 * Choosing a product updates that state and also the order form data shared through the
 * interactor, whose isVirtual flag decides which products are listed.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.CardProduct
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class ChooseCardProductViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
) : ViewModel() {
    /**
     * Starts with an empty list and no selection until loading finishes.
     */
    private val viewState = MutableLiveData(ViewState(listOf(), null))

    private fun loadAvailableCardProducts() {
        viewModelScope.launch {
            try {
                val available = cardsOrderInteractor.loadAvailableCardProducts(disableCache = false)
                // For a virtual order only products with canUseAsVirtual stay: of three loaded
                // where one allows it, only that one is shown.
                if (cardsOrderInteractor.cardOrderFormDataPublisher.value.isVirtual) {
                    viewState.update {
                        it.copy(availableCardProducts = available.filter { it.canUseAsVirtual })
                    }
                } else {
                    viewState.update {
                        it.copy(availableCardProducts = available)
                    }
                }
            } catch (throwable: Throwable) {
                // On failure the list stays as it was; the error is only passed to debug.
                debug(throwable)
            }
        }
    }

    init {
        loadAvailableCardProducts()
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun applyCardProduct(cardProduct: CardProduct?) {
        viewModelScope.launch {
            // A null product clears the selection in both the view state and the form data.
            viewState.update { it.copy(selectedCardProduct = cardProduct) }
            cardsOrderInteractor.cardOrderFormDataPublisher.value
                    .copy(cardProduct = cardProduct)
                    .let {
                        cardsOrderInteractor.applyFormData(it)
                    }
        }
    }

    data class ViewState(
            val availableCardProducts: List<CardProduct>,
            val selectedCardProduct: CardProduct?
    )
}
