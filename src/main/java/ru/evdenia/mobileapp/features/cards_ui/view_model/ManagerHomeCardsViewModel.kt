/*
 * Builds the state of a manager's card home screen from the manager's permissions, company
 * details, personal cards, an all-cards counter and pending card activation requests, and
 * publishes it through LiveData. Loads start from company-change emissions, card-change events or
 * refresh(), and each start cancels the load still running. A load keeps collecting activation
 * requests and rebuilds the whole state on every emission. Errors are put into the state's
 * throwable field, except for subscription failures, which are only logged or tracked.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.objects.DegreeOfTrust

class ManagerHomeCardsViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val cardActivationInteractor: ICardActivationInteractor,
    private val accountInteractor: IAccountInteractor,
    private val companiesInteractor: ICompaniesInteractor,
) : ViewModel() {

    /**
     * The throwable field is mutable and is cleared to null each time a load starts, so a shown
     * error lasts only until the next load begins.
     */
    data class ViewState(
        val showProgress: Boolean,
        val allCardsCount: Int,
        val personalCards: List<Card>,
        val isCardsPermissionGranted: Boolean,
        val isCardActivationAvailable: Boolean,
        val isCardOrderAllowed: Boolean,
        val activationRequestsCount: Int,
        val userIsVerified: Boolean,
        val canMakeCardOrder: Boolean,
        val canShowOnBoardingCardOrder: Boolean,
        var throwable: Throwable? = null,
    )

    /**
     * Starts with progress shown, zero counts and every permission flag off, so the screen has
     * nothing enabled until the first load finishes.
     */
    private val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(
            showProgress = true,
            allCardsCount = 0,
            personalCards = emptyList(),
            isCardsPermissionGranted = false,
            isCardActivationAvailable = false,
            isCardOrderAllowed = false,
            activationRequestsCount = 0,
            userIsVerified = false,
            canMakeCardOrder = false,
            canShowOnBoardingCardOrder = false,
        ),
    )

    /**
     * No load is started here directly; the first data comes only when one of these publishers
     * emits or refresh() is called.
     */
    init {
        subscribeToChangeCardEvents()
        subscribeToCompanyChanges()
    }

    private fun subscribeToCompanyChanges() {
        viewModelScope.launch {
            try {
                companiesInteractor.changeCompanyPublisher
                    .collect {
                        loadCardsData()
                    }
            } catch (t: Throwable) {
                // Because the catch wraps the collect, any failure ends this subscription for
                // good, and later company changes no longer trigger reloads.
                debug(t)
            }
        }
    }

    private fun subscribeToChangeCardEvents() {
        viewModelScope.launch {
            try {
                managerCardsInteractor.changeCardEventsPublisher
                    .collect {
                        refresh()
                    }
            } catch (t: Throwable) {
                // As with company changes, a failure stops the subscription and is reported to
                // analytics rather than shown in the state.
                t.trackAppError("ManagerHomeCardsViewModel:subscribeToChangeCardEvents")
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                // loadCardsData only launches a job and returns, so errors raised during the load
                // are handled by that job's own catch blocks.
                loadCardsData()
            } catch (t: Throwable) {
                viewState.update { it.copy(throwable = t) }
            }
        }
    }

    /**
     * Holds the single active load so that the next call can cancel it.
     */
    private var loadCardsJob: Job? = null

    private fun loadCardsData() {
        // Cancelling first keeps an older, slower load from writing its state after a newer one.
        loadCardsJob?.cancel()
        loadCardsJob = viewModelScope.launch {
            try {
                // Every emission of activation requests reruns the whole load, and this coroutine
                // keeps collecting until viewModelScope is cancelled or the next load replaces it.
                cardActivationInteractor.getCardActivationRequestsPublisher().collect { cardActivationRequests ->
                    try {
                        viewState.update { it.copy(showProgress = true, throwable = null) }
                        val managerAccount = accountInteractor.getManagerUser()
                        val companyDetails = companiesInteractor.loadCompanyDetails()
                        val isCardsPermissionGranted = managerAccount.checkPermission("CARDS")
                        val isE2EClient = companyDetails.isE2EClient
                        val isManageRequestsPermissionGranted = managerAccount.checkPermission("REQUESTS")
                        val isCompanyInHardBlock = companyDetails.isInHardBlock
                        // A null user gives a null degreeOfTrust, which later makes userIsVerified
                        // false.
                        val degreeOfTrust = managerAccount.user?.degreeOfTrust

                        val personalCards = employeeCardsInteractor.loadCards()
                        // Without the CARDS permission the counter is not requested, and a default
                        // CardResponse supplies allCardsCount.
                        val cardResponse =
                            if (isCardsPermissionGranted) managerCardsInteractor.getAllCardsCounter() else CardResponse()
                        // A request still needs attention while it has cards not yet received or not yet activated
                        val hasNotAddedCards = cardActivationRequests.any { cardActivationRequest ->
                            val notReceivedCards = cardActivationRequest.cardDataList?.notReceivedCards ?: emptyList()
                            val notActivatedCards = cardActivationRequest.cardDataList?.notActivatedCards ?: emptyList()
                            // For example, a request with no unreceived cards and one unactivated
                            // card yields true, and a single such request is enough.
                            !(notReceivedCards.isEmpty() && notActivatedCards.isEmpty())
                        }
                        val cardOrderAllowed = managerCardsInteractor.isCardOrderAllowed()
                        // Only the MIDDLE and HIGH values count as verified; null or any other
                        // value gives false.
                        val userIsVerified =
                            degreeOfTrust == DegreeOfTrust.MIDDLE.value ||
                                    degreeOfTrust == DegreeOfTrust.HIGH.value
                        // isCardOrderAllowed needs order permission from the interactor, REQUESTS
                        // and no hard block. Card activation also needs a pending request and an
                        // E2E client. canMakeCardOrder and the onboarding flag drop the interactor
                        // check, so a company with orders disallowed can still make orders.
                        viewState.update { state ->
                            state.copy(
                                showProgress = false,
                                allCardsCount = cardResponse.count,
                                activationRequestsCount = cardActivationRequests.size,
                                personalCards = personalCards,
                                isCardsPermissionGranted = isCardsPermissionGranted,
                                isCardActivationAvailable = cardOrderAllowed && isManageRequestsPermissionGranted &&
                                        !isCompanyInHardBlock &&
                                        hasNotAddedCards &&
                                        isE2EClient,
                                isCardOrderAllowed = cardOrderAllowed && isManageRequestsPermissionGranted && !isCompanyInHardBlock,
                                canShowOnBoardingCardOrder = !isCompanyInHardBlock && isManageRequestsPermissionGranted,
                                canMakeCardOrder = isManageRequestsPermissionGranted && !isCompanyInHardBlock,
                                userIsVerified = userIsVerified,
                            )
                        }
                    } catch (t: Throwable) {
                        // Cancellation is rethrown so that a replaced load stops; any other error
                        // ends the spinner and shows the error, while collection goes on for the
                        // next emission.
                        if (t is CancellationException) throw t
                        viewState.update { it.copy(showProgress = false, throwable = t) }
                    }
                }
            } catch (t: Throwable) {
                // This outer catch handles failures of the publisher itself, after which this load
                // stops collecting until another load is started.
                if (t is CancellationException) throw t
                viewState.update { it.copy(showProgress = false, throwable = t) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        // Following LiveData rules, the observer gets the current state once the owner is active
        // and gets no updates after the owner is destroyed.
        viewState.observe(owner, observer)
    }
}
