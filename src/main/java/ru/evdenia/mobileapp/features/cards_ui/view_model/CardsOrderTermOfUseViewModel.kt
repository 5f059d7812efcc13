/*
 * Runs the terms-of-use step of a cards order. confirmAgreement logs the agreement via the
 * interactor in viewModelScope, then publishes either a navigation flag or the error. Both stay
 * set until the view calls the matching consume method, which keeps a re-attached observer from
 * repeating the navigation or the error.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor

class CardsOrderTermOfUseViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean = false,
        val goToNextScreen: Boolean = false,
        val throwable: Throwable? = null
    )

    private val viewState = MutableLiveData(ViewState())

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun confirmAgreement() {
        viewModelScope.launch {
            try {
                // Clears the previous error so a retry after a failure starts clean.
                viewState.value = viewState.value?.copy(showProgress = true, throwable = null)

                cardsOrderInteractor.logCardsOrderAgreement()

                viewState.value = viewState.value?.copy(showProgress = false, goToNextScreen = true)
            } catch (t: Throwable) {
                viewState.value =
                    viewState.value?.copy(showProgress = false, goToNextScreen = false, throwable = t)
            }
        }
    }

    /**
     * Call after navigating; otherwise the next observer still sees goToNextScreen set to true.
     */
    fun consumeGoToNextScreen() {
        viewState.value = viewState.value?.copy(goToNextScreen = false)
    }

    fun consumeThrowable() {
        viewState.value = viewState.value?.copy(throwable = null)
    }
}
