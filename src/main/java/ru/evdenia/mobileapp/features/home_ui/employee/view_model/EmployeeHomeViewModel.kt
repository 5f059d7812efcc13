/*
 * Backs the employee home screen: it loads the user's cards and current account and publishes each
 * result through LiveData that screens subscribe to with the observe methods. Construction starts
 * four coroutines in viewModelScope, so they are cancelled when the view model is cleared. A card
 * load emits Progress, then either one card with its limits, a list, or an error. For phone-based
 * employees it then starts active-order tracking, which can raise HasActiveOrders once. Blocking a
 * card reports its own progress and broadcasts CardBlocked, and the subscription to that event
 * marks the card in the current cards state.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.BlockCardResult
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.utils.debug

internal class EmployeeHomeViewModel(
    private val cardsInteractor: IEmployeeCardsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor
): ViewModel() {
    /**
     * States pushed to cardsLiveData: Progress is set at the start of every load and is replaced
     * by exactly one of the other three when the load ends.
     */
    internal sealed class LoadCardListResult {
        object Progress : LoadCardListResult()
        class Error(val throwable: Throwable) : LoadCardListResult()
        /**
         * Used only when the account has exactly one card, because only then are full details,
         * including limits, fetched.
         */
        class SuccessSingleCard(val cardDetailsViewData: CardDetailsViewData, val limitsViewData: LimitsViewData) : LoadCardListResult()
        class SuccessCardList(val cardDetailsViewDataList: List<CardDetailsViewData>) : LoadCardListResult()
    }

    /**
     * Single-event holder, so a block result is delivered once rather than replayed to a new
     * observer.
     */
    private val blockCardLiveData = SingleEventLiveData<BlockCardResult>()
    private val accountLiveData = MutableLiveData<Account>()
    private val cardsLiveData = MutableLiveData<LoadCardListResult>()
    internal val checkActiveOrdersLiveData = SingleEventLiveData<CheckActiveOrdersResult>()
    /**
     * Set on the first non-empty orders emission and never cleared in this class, so
     * HasActiveOrders is emitted at most once per view model.
     */
    internal var activeOrdersChecked = false
    /**
     * Holds the running card load so that a repeated call can cancel it before an older load
     * overwrites newer state.
     */
    private var loadCardsJob: Job? = null

    internal sealed class CheckActiveOrdersResult {
        data object HasActiveOrders : CheckActiveOrdersResult()
    }

    /**
     * Each call launches its own coroutine, so none of them waits for another to finish.
     */
    init {
        loadCardList()
        loadCurrentAccount()
        subscribeToChangeCardAvailability()
        subscribeToActiveOrders()
    }

    private fun subscribeToActiveOrders() {
        viewModelScope.launch {
            try {
                activePaymentsInteractor.getActiveOrdersPublisher()
                    .collect { orders ->
                        if (orders.isNotEmpty() && !activeOrdersChecked) {
                            activeOrdersChecked = true
                            checkActiveOrdersLiveData.value = CheckActiveOrdersResult.HasActiveOrders
                        }
                    }
            } catch (e: Throwable) {
                // A failing publisher ends collection here and it is not restarted, so later
                // orders are not observed.
                e.trackAppError("EmployeeHomeViewModel:subscribeToActiveOrders")
            }
        }
    }

    private fun subscribeToChangeCardAvailability() {
        viewModelScope.launch {
            cardsInteractor.changeCardEventPublisher.collect { event ->
                when (event) {
                    is ChangeCardEvent.CardBlocked -> {
                        // The change is applied only to a successful state; if cards are still
                        // loading or failed, nothing changes and the next load result stands.
                        cardsLiveData.value?.let {
                            when (it) {
                                is LoadCardListResult.SuccessCardList -> {
                                    // A new list and result object are built instead of mutating
                                    // the old one, so observers receive a fresh value. For
                                    // example, blocking "B" in [A, B] gives [A, B marked
                                    // in-blocking].
                                    cardsLiveData.value = LoadCardListResult.SuccessCardList(
                                        it.cardDetailsViewDataList.map { data ->
                                            if (data.cardNumber == event.cardNumber) {
                                                data.copy(cardState = CardViewState.IN_BLOCKING_PROCESS)
                                            } else {
                                                data
                                            }
                                        }
                                    )
                                }

                                is LoadCardListResult.SuccessSingleCard -> {
                                    // Only the card state changes; the previously loaded limits
                                    // are carried over as they are.
                                    cardsLiveData.value = LoadCardListResult.SuccessSingleCard(
                                        it.cardDetailsViewData.copy(cardState = CardViewState.IN_BLOCKING_PROCESS),
                                        it.limitsViewData
                                    )
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun loadCurrentAccount() {
        viewModelScope.launch {
            try {
                accountLiveData.value =
                    accountInteractor.getCurrentAccount()
            } catch (error: Throwable) {
                // A failure is only logged, so accountLiveData stays without a value and its
                // observers are not called.
                debug("loadCurrentAccount failed: $error")
            }
        }
    }

    fun loadCardList() {
        // Cancelling first means that only the latest call can publish a final state.
        loadCardsJob?.cancel()
        loadCardsJob = viewModelScope.launch {
            try {
                cardsLiveData.value = LoadCardListResult.Progress
                val cards = cardsInteractor.loadCards()
                // cards with state 1 go first
                val normalizedCardList = cards.sortedBy { it.stateId != 1 }
                // With exactly one card, a second request fetches its details. An empty list falls
                // to the else branch and yields SuccessCardList with no items.
                if (normalizedCardList.size == 1) {
                    val cardId = normalizedCardList.first().cardNumber
                    val card = cardsInteractor.loadCardDetailsByCardNumber(cardId)
                    cardsLiveData.value = LoadCardListResult.SuccessSingleCard(
                        CardDetailsViewData.mapFrom(card),
                        LimitsViewData.mapFrom(card)
                    )
                } else {
                    cardsLiveData.value = LoadCardListResult.SuccessCardList(normalizedCardList.map { CardDetailsViewData.mapFrom(it) })
                }
                // Runs in a separate coroutine of viewModelScope, so its failures cannot turn the
                // cards state into Error, and cancelling loadCardsJob does not stop it.
                checkActivePPayOrders(normalizedCardList)
            } catch (throwable: CancellationException) {
                // Rethrown so that a load cancelled by a newer call ends quietly instead of
                // publishing Error.
                throw throwable
            } catch (throwable: Throwable) {
                cardsLiveData.value = LoadCardListResult.Error(throwable)
            }
        }
    }

    private fun checkActivePPayOrders(cardList: List<Card>) {
        viewModelScope.launch {
            try {
                val account = accountInteractor.getCurrentAccount()
                // Active-order tracking applies only to the EMPLOYEE_BY_PHONE role; for any other
                // role it stops here.
                if (account.userRoleEnum != UserRole.EMPLOYEE_BY_PHONE) return@launch

                if (cardList.isNotEmpty()) {
                    val cardNumbers = cardList.map { it.cardNumber }
                    // The interactor is given the card numbers before orders are requested for the
                    // same cards.
                    activePaymentsInteractor.initialize(cardNumbers)
                    activePaymentsInteractor.getActiveOrdersByCards(cardList)
                }
            } catch (e: Throwable) {
                e.trackAppError("ManagerHomeViewModel: checkActiveOrders")
            }
        }
    }

    fun blockCard(cardNumber: String) {
        viewModelScope.launch {
            try {
                blockCardLiveData.value = BlockCardResult.Progress
                cardsInteractor.blockCard(cardNumber)
                // Success is emitted before the change event is broadcast. If notifying throws,
                // Error follows the Success already delivered.
                blockCardLiveData.value = BlockCardResult.Success()
                // The broadcast reaches subscribeToChangeCardAvailability, which marks the card as
                // in blocking process in cardsLiveData.
                cardsInteractor.notifyChangeCardEvent(ChangeCardEvent.CardBlocked(cardNumber))
            } catch (throwable: Throwable) {
                blockCardLiveData.value = BlockCardResult.Error(throwable)
            }
        }
    }

    fun applyPprPayFilter() {
        viewModelScope.launch {
            // The filter enables both the car-pay and bar-code-pay options and is applied through
            // the shared filter interactor.
            val filter = SearchPointFilter.Builder()
                .setPprCarPay(true)
                .setBarCodePay(true)
                .build()
            locationPointsFilterInteractor.applyFilter(filter)
        }
    }

    fun applyRosneftLocatorFilters() {
        viewModelScope.launch {
            try {
                // Builds a gas-station filter limited to three brand ids. Failures to build or
                // apply it are tracked, not rethrown.
                val filter = SearchPointFilter.Builder()
                    .setAzsGazStation(true)
                    .setBrandFilterIds(listOf("6", "26", "18")) // Роснефть
                    .build()
                locationPointsFilterInteractor.applyFilter(filter)
            } catch (e: Throwable) {
                e.trackAppError("ManagerHomeViewModel:applyRosneftLocatorFilters")
            }
        }
    }

    /**
     * The observe methods expose the private LiveData for reading only, tied to the owner's
     * lifecycle.
     */
    fun observeBlockCard(owner: LifecycleOwner, observer: Observer<BlockCardResult>) {
        blockCardLiveData.observe(owner, observer)
    }

    fun observeCards(owner: LifecycleOwner, observer: Observer<LoadCardListResult>) {
        cardsLiveData.observe(owner, observer)
    }

    fun observeCurrentAccount(owner: LifecycleOwner, observer: Observer<Account>) {
        accountLiveData.observe(owner, observer)
    }

    /**
     * checkActiveOrdersLiveData is also internal, so it can be observed directly as well as
     * through this method.
     */
    fun observeActiveOrders(owner: LifecycleOwner, observer: Observer<CheckActiveOrdersResult>) {
        checkActiveOrdersLiveData.observe(owner, observer)
    }
}
