/*
 * Loads a paged list of company cards for a manager and runs card actions such as block, unlock,
 * PIN reset and moving to another list. Filter state lives in the interactor's form-data
 * publisher: search, sorting and card-type changes go through applyCurrentFormData, and the
 * collector started in init reloads the list whenever that publisher emits. lastLoadingParams
 * holds offset, limit and the refresh flag, and every loader reads and rewrites it. Each page load
 * replaces searchJob, so only the newest request publishes to the list LiveData. Action results go
 * to a separate single-event LiveData.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.CardsSortingType
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

/**
 * Search, sorting and card-type changes never call loadMoreCards directly, so the list updates
 * only through the collectors started in init.
 */
class CompanyCardsViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardBindingInteractor: ICardBindingInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Holds the page load in flight; each new load cancels it first, so a slower, older request
     * can't overwrite newer results.
     */
    private var searchJob: Job? = null
    /**
     * Debounce window: if "a" and then "ab" are typed 200 ms apart, only "ab" is applied, 500 ms
     * after the last keystroke.
     */
    private val searchTriggerDelayMs = 500L
    private val searchFlow = MutableSharedFlow<String>()

    /**
     * Shared paging state: offset is where the requested page starts, limit is its size, and
     * refresh is passed unchanged to getCards as its third argument.
     */
    private var lastLoadingParams = LoadingParams(0, refresh = 1)

    /**
     * Holds the latest list state, which is one of Progress, Success or Error.
     */
    private val cardsListDataResultLiveData = MutableLiveData<LoadCardListResult>()
    private val cardActionResultLiveData = SingleEventLiveData<CardActionResult>()

    init {
        subscribeToChangeCardEventPublisher()

        viewModelScope.launch {
            // Each emitted filter reloads from the stored offset with refresh set to 1; the
            // setters in this class reset offset to 0 before applying, so a new filter starts at
            // the first page.
            managerCardsInteractor.formDataPublisher
                .getCurrentFormDataPublisher()
                .collect { cardFilter ->
                    lastLoadingParams = lastLoadingParams.copy(
                        refresh = 1
                    )
                    loadMoreCards(lastLoadingParams.offset, cardFilter)
                }
        }

        viewModelScope.launch {
            searchFlow
                .debounce(searchTriggerDelayMs)
                .collect {
                    // A new query always restarts paging at offset 0.
                    lastLoadingParams = lastLoadingParams.copy(
                        offset = 0,
                        refresh = 1
                    )
                    // Only the search query is replaced; sorting, card type and the other form
                    // fields stay as they were.
                    val newFilter = managerCardsInteractor.formDataPublisher
                        .getCurrentFormData()
                        .copy(
                            searchQuery = CardsFilterType.SearchQuery(it),
                        )
                    // No load is started here: applying the filter is what triggers the form-data
                    // collector above.
                    managerCardsInteractor.formDataPublisher.applyCurrentFormData(newFilter)
                }
        }

        // subscribe to cards state changes
        viewModelScope.launch {
            managerCardsInteractor.changeCardEventsPublisher
                .collect {
                    // Every change event reloads, whatever its type;
                    // subscribeToChangeCardEventPublisher also reloads on CardStateChanged, and
                    // because each load cancels the previous searchJob, only the last one
                    // publishes.
                    refreshCards()
                }
        }
    }

    /**
     * Paging entry point: keeps the current filter, sets refresh to 1 and fetches the page at
     * offset, for example offset 10 for the second page of 10.
     */
    fun loadMoreCards(offset: Int) {
        lastLoadingParams = lastLoadingParams.copy(
            refresh = 1
        )
        viewModelScope.launch {
            // The form data is read inside this coroutine, and the fetch then runs in a further
            // coroutine tracked by searchJob.
            loadMoreCards(offset, managerCardsInteractor.formDataPublisher.getCurrentFormData())
        }
    }

    /**
     * Publishes Progress, then Success or Error; the filters argument goes to the server, while
     * filterCount is always read fresh from the current form data.
     */
    private fun loadMoreCards(offset: Int, filters: CardsFilter) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Offset 0 marks the first page, which Progress flags as the initial state.
                val isFirstQuery = offset == 0
                cardsListDataResultLiveData.value = LoadCardListResult.Progress(
                    isFirstQuery,
                    managerCardsInteractor.formDataPublisher.getCurrentFormData().filterCount
                )
                // Stored before the request, so Success reports exactly the offset and limit that
                // were sent.
                lastLoadingParams = lastLoadingParams.copy(
                    offset = offset,
                    limit = LoadingParams.LOADING_LIMIT
                )
                // The interactor takes paging values as Long; the third page, for example, sends
                // limit 10 and offset 20.
                val params = mapOf(
                    "limit" to lastLoadingParams.limit.toLong(),
                    "offset" to lastLoadingParams.offset.toLong()
                )
                val data = managerCardsInteractor.getCards(
                    params,
                    filters,
                    lastLoadingParams.refresh
                )
                // Checked on every successful load, so each Success carries the manager's current
                // rights.
                val canManageCards = accountInteractor.getManagerUser().checkPermission("CARDS_MANAGE")
                cardsListDataResultLiveData.value = LoadCardListResult.Success(
                    cardsData = data,
                    loadingParams = lastLoadingParams,
                    countAppliedFilters = managerCardsInteractor.formDataPublisher.getCurrentFormData().filterCount,
                    canManageCards = canManageCards
                )
            } catch (exc: Throwable) {
                // Cancellation, whether from a newer load or from clearing the view model, exits
                // silently instead of showing as an Error; on the JVM, coroutine cancellation uses
                // this same exception type.
                if (exc is CancellationException) return@launch
                cardsListDataResultLiveData.value = LoadCardListResult.Error(
                    throwable = exc,
                    countAppliedFilters = managerCardsInteractor.formDataPublisher.getCurrentFormData().filterCount
                )
            }
        }
    }

    /**
     * Emits from its own coroutine so the caller never suspends; debouncing happens in the
     * collector started in init.
     */
    fun setSearchQuery(query: String) {
        viewModelScope.launch {
            searchFlow.emit(query)
        }
    }

    fun setSortingOrderType(sortingType: CardsSortingType) {
        viewModelScope.launch {
            // Resets to the first page with refresh 0; any reload is left to the form-data
            // collector, which sets refresh to 1 before it fetches.
            lastLoadingParams = lastLoadingParams.copy(
                offset = 0,
                refresh = 0
            )
            val newFilter = managerCardsInteractor.formDataPublisher
                .getCurrentFormData()
                .copy(
                    sortingOrder = sortingType
                )
            managerCardsInteractor.formDataPublisher.applyCurrentFormData(newFilter)
        }
    }

    /**
     * Same flow as setSortingOrderType, but only the card type is replaced.
     */
    fun setCardType(cardFilterType: CardsFilterType.ListType) {
        viewModelScope.launch {
            lastLoadingParams = lastLoadingParams.copy(
                offset = 0,
                refresh = 0
            )
            val newFilter = managerCardsInteractor.formDataPublisher
                .getCurrentFormData()
                .copy(
                    cardType = cardFilterType
                )
            managerCardsInteractor.formDataPublisher.applyCurrentFormData(newFilter)
        }
    }

    /**
     * Reacts only to CardStateChanged and ignores every other event type.
     */
    private fun subscribeToChangeCardEventPublisher() {
        viewModelScope.launch {
            managerCardsInteractor.changeCardEventsPublisher
                .collect { event ->
                    when (event) {
                        is ChangeCardEvent.CardStateChanged -> {
                            refreshCards()
                        }
                        else -> {}
                    }
                }
        }
    }

    fun observeCardsListDataResult(
        owner: LifecycleOwner,
        observer: Observer<LoadCardListResult>
    ) {
        cardsListDataResultLiveData.observe(
            owner,
            observer
        )
    }

    /**
     * Reloads the first page with refresh 0 and the current filter, replacing the list that was
     * shown.
     */
    fun refreshCards() {
        viewModelScope.launch {
            lastLoadingParams = lastLoadingParams.copy(
                offset = 0,
                refresh = 0
            )
            // Always 0 after the copy above.
            val offset = lastLoadingParams.offset
            loadMoreCards(offset, managerCardsInteractor.formDataPublisher.getCurrentFormData())
        }
    }

    /**
     * Each action follows the same shape: Progress, then the interactor call, then a success
     * carrying the card number or an error carrying the exception; cancellation emits nothing
     * after Progress.
     */
    fun blockCard(cardNumber: String) {
        viewModelScope.launch {
            try {
                cardActionResultLiveData.value = CardActionResult.Progress
                managerCardsInteractor.blockCard(cardNumber)
                cardActionResultLiveData.value = CardActionResult.BlockSuccess(cardNumber)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                cardActionResultLiveData.value = CardActionResult.BlockError(e)
            }
        }
    }

    fun unlockCard(cardNumber: String) {
        viewModelScope.launch {
            try {
                cardActionResultLiveData.value = CardActionResult.Progress
                managerCardsInteractor.unlockCard(cardNumber)
                cardActionResultLiveData.value = CardActionResult.UnlockSuccess(cardNumber)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                cardActionResultLiveData.value = CardActionResult.UnlockError(e)
            }
        }
    }

    fun resetCardPin(cardNumber: String) {
        viewModelScope.launch {
            try {
                cardActionResultLiveData.value = CardActionResult.Progress
                // If this returns true, the result is ResetPinAlreadyReset and resetPin is never
                // called.
                val isAvailableToReset = managerCardsInteractor.checkResetCardPinAvailability(cardNumber)
                if (isAvailableToReset) {
                    cardActionResultLiveData.value = CardActionResult.ResetPinAlreadyReset(cardNumber)
                    return@launch
                }
                val resetResult = managerCardsInteractor.resetPin(cardNumber)
                if (resetResult) {
                    cardActionResultLiveData.value = CardActionResult.ResetPinSuccess(cardNumber)
                } else {
                    // A false result from resetPin comes with no exception, so an
                    // IllegalStateException is created to fill the error state.
                    cardActionResultLiveData.value = CardActionResult.ResetPinError(IllegalStateException())
                }
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    return@launch
                }
                cardActionResultLiveData.value = CardActionResult.ResetPinError(e)
            }
        }
    }

    /**
     * The target list type is included in both the success and the error result, so observers know
     * which move was attempted.
     */
    fun moveCardToAnotherList(cardNumber: String, listType: ListType) {
        viewModelScope.launch {
            try {
                cardActionResultLiveData.value = CardActionResult.Progress
                managerCardsInteractor.moveCardToList(cardNumber, listType)
                cardActionResultLiveData.value = CardActionResult.MoveToListSuccess(cardNumber, listType)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    return@launch
                }
                cardActionResultLiveData.value = CardActionResult.MoveToListError(e, listType)
            }
        }
    }

    fun observeToCardActionResult(owner: LifecycleOwner, observer: Observer<CardActionResult>) {
        cardActionResultLiveData.observe(owner, observer)
    }

    /**
     * Each action first emits Progress and then exactly one of the other cases, unless it is
     * cancelled.
     */
    sealed class CardActionResult {
        object Progress : CardActionResult()
        class BlockSuccess(val cardNumber: String) : CardActionResult()
        class UnlockSuccess(val cardNumber: String) : CardActionResult()
        class BlockError(val throwable: Throwable) : CardActionResult()
        class UnlockError(val throwable: Throwable) : CardActionResult()
        class ResetPinSuccess(val cardNumber: String) : CardActionResult()
        class ResetPinAlreadyReset(val cardNumber: String) : CardActionResult()
        class ResetPinError(val throwable: Throwable) : CardActionResult()
        class MoveToListSuccess(val cardNumber: String, val listType: ListType) : CardActionResult()
        class MoveToListError(val throwable: Throwable, val listType: ListType) : CardActionResult()
    }

    /**
     * Three list kinds, each with a display label.
     */
    enum class CardType(val typeName: String) {
        MAIN("Основные"),
        ARCHIVED("Архив"),
        SET_ASIDE("Отложенные")
    }

    /**
     * Every state carries countAppliedFilters, so observers get the filter count whatever the
     * outcome.
     */
    sealed class LoadCardListResult {
        /**
         * isInitialState is true only when the requested offset is 0.
         */
        class Progress(val isInitialState: Boolean, val countAppliedFilters: Int) : LoadCardListResult()
        class Success(
            val cardsData: CardResponse,
            val loadingParams: LoadingParams,
            val countAppliedFilters: Int,
            val canManageCards: Boolean
        ) : LoadCardListResult()
        class Error(val throwable: Throwable, val countAppliedFilters: Int) : LoadCardListResult()
    }

    /**
     * Every load overwrites limit with LOADING_LIMIT, so the default and the stored value always
     * match.
     */
    data class LoadingParams(
        val offset: Int,
        val limit: Int = LOADING_LIMIT,
        val refresh: Int
    ) {
        companion object {
            /**
             * Page size, so pages start at offsets 0, 10, 20 and so on.
             */
            const val LOADING_LIMIT = 10
        }
    }

}
