/*
 * Runs the card-order services screen: on creation it shows the current order form, loads default
 * limits through the interactor and sends them back to it. It then collects the interactor's
 * limits stream into one LiveData ViewState. Each change copies the previous state through update.
 * Order creation and service removal also go through the interactor, and removal reaches the
 * screen only through that collector.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class CardOrderServicesListViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor
) : ViewModel() {
    /**
     * Starts non-null and empty, which the it!! in every update relies on.
     */
    private val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(formData = null, limitsFromData = null, showProgress = false, error = null)
    )

    init {
        // Loading starts as soon as the view model is built; LiveData hands later observers the
        // latest state.
        loadCurrentServices()
    }

    private fun loadCurrentServices() {
        viewModelScope.launch {
            try {
                // 1. подготавливаем данные для UI
                val formData = cardsOrderInteractor.cardOrderFormDataPublisher.value
                // Progress stays on here; only the first limits emission or a failure turns it
                // off.
                viewState.update {
                    it!!.copy(
                        formData = formData,
                        limitsFromData = null,
                        showProgress = true,
                        error = null
                    )
                }

                // 2. загружаем лимиты по умолчанию в зависимости от типа тарифа
                val limitsFormData = if (cardsOrderInteractor.cardOrderFormDataPublisher.value.isCustomBundle) {
                    // The branch is chosen by the form's isCustomBundle flag, read again from the
                    // publisher rather than from formData.
                    cardsOrderInteractor.loadCustomDefaultLimits()
                } else {
                    cardsOrderInteractor.loadFilteredDefaultTemplateLimits()
                }
                cardsOrderInteractor.createLimitsFormData()

                // 3. публикуем полученные данные в интерактор
                cardsOrderInteractor.applyLimitsFormData(CardsOrderLimitsFromData(limitsFormData))

                // 4. следим за изменениями в список лимитов
                subscribeToLimitChanges()

            } catch (e: Throwable) {
                debug(e)
                // A failure in any step ends progress and exposes the throwable; the subscription
                // is then never started, so later limit changes are not shown.
                viewState.update { it!!.copy(showProgress = false, error = e) }
            }
        }
    }

    private fun subscribeToLimitChanges() {
        // Runs in its own coroutine because collect suspends for the life of viewModelScope,
        // letting the loading coroutine finish.
        viewModelScope.launch {
            try {
                cardsOrderInteractor.limitsFormDataPublisher.collect { formData ->
                    viewState.update {
                        it!!.copy(
                            limitsFromData = formData,
                            showProgress = false
                        )
                    }
                }
            } catch (e: Throwable) {
                // Collection failures are only logged; the state keeps the last limits it
                // received.
                debug(e)
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun consumeError() {
        viewState.update { it!!.copy(error = null) }
    }

    fun createOrder() {
        viewModelScope.launch {
            try {
                viewState.update { it!!.copy(showProgress = true, error = null) }
                // Card count and the virtual flag are read from the form only after the order is
                // created.
                val requestId = cardsOrderInteractor.createCardsOrder()
                val formData = cardsOrderInteractor.cardOrderFormDataPublisher.value
                viewState.update {
                    it!!.copy(
                        showProgress = false,
                        cardRequestViewState = CardRequestViewState(
                            requestId = requestId,
                            cardCount = formData.cardsCount,
                            isVirtual = formData.isVirtual,
                        )
                    )
                }
            } catch (e: Throwable) {
                viewState.update { it!!.copy(showProgress = false, error = e) }
            }
        }
    }

    /**
     * Clears the one-shot request result so the screen handles it only once.
     */
    fun consumeCardsRequest() {
        viewState.update {
            it!!.copy(
                showProgress = false,
                cardRequestViewState = null
            )
        }
    }

    /**
     * Drops each limit whose service id is listed; for example, ids [3] over services 1, 3 and 5
     * leaves 1 and 5, while unknown or repeated ids change nothing. The screen updates through the
     * collector, and failures are only logged.
     */
    fun removeServices(serviceIds: List<Long>) {
        viewModelScope.launch {
            try {
                val formData = cardsOrderInteractor.limitsFormDataPublisher.value
                cardsOrderInteractor.applyLimitsFormData(formData.copy(
                    limits = formData.limits.filter { !serviceIds.contains(it.service.id) }
                ))
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    /**
     * error holds the last failure until consumeError; cardRequestViewState holds a created order
     * until consumeCardsRequest.
     */
    data class ViewState(
        val formData: CardsOrderFormData?,
        val limitsFromData: CardsOrderLimitsFromData?,
        val showProgress: Boolean = false,
        val cardRequestViewState: CardRequestViewState? = null,
        val error: Throwable? = null
    )

    data class CardRequestViewState(
        val requestId: String,
        val cardCount: Int,
        val isVirtual: Boolean
    )
}
