/*
 * Loads the card activation requests from the interactor's flow once, when the view model is
 * created, and exposes the outcome as a single ViewState in LiveData. Each stage replaces the
 * state through copy, so fields it does not name keep their values. The view observes with a
 * lifecycle owner and calls consumeThrowable after handling an error.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class CardActivationRequestsViewModel(
    private val cardActivationInteractor: ICardActivationInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean = false,
        val activationRequests: List<CardActivationResponseDto>? = null,
        val throwable: Throwable? = null
    )

    internal val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState())

    init {
        /**
         * Runs at construction, so loading starts before any observer attaches; LiveData gives
         * late observers the latest state.
         */
        loadRequests()
    }

    private fun loadRequests() {
        viewModelScope.launch {
            try {
                cardActivationInteractor.getCardActivationRequestsPublisher()
                    .onStart {
                        viewState.update {
                            // Clears any earlier list and error so only progress shows while
                            // waiting.
                            it.copy(showProgress = true, activationRequests = null, throwable = null)
                        }
                    }
                    .catch { throwable ->
                        viewState.update {
                            // The list stays null, so a failure shows the error without data.
                            it.copy(showProgress = false, throwable = throwable)
                        }
                    }
                    .collect { requests ->
                        viewState.update {
                            it.copy(showProgress = false, activationRequests = requests)
                        }
                    }
            } catch (e: Throwable) {
                // Catches what escapes the flow operators, such as a throw from obtaining the
                // publisher itself, and only logs it.
                debug("loadRequests main catch $e")
            }
        }
    }

    fun consumeThrowable() {
        // Clearing the error keeps it from being handed again to observers that attach later.
        viewState.update { it.copy(throwable = null) }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        this.viewState.observe(owner, observer)
    }
}
