/*
 * Records whether the card order uses a custom service bundle. On a coroutine in the view model
 * scope, it copies the interactor's current order form data with only isCustomBundle changed, then
 * passes the copy back through applyFormData.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.utils.debug

internal class CardOrderChooseServiceTypeViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor,
) : ViewModel() {


    fun applyIsCustomServiceBundle(isCustomBundle : Boolean){
        viewModelScope.launch {
            debug("applyIsCustomServiceBundle: ${isCustomBundle}")
            val data = cardsOrderInteractor.cardOrderFormDataPublisher.value.copy(
                isCustomBundle = isCustomBundle
            )
            cardsOrderInteractor.applyFormData(data)
        }
    }
}
