/*
 * Keeps a cached, filtered list of unfinished card activation requests and broadcasts card change
 * events to listeners. The list lives in a state flow that starts as null, so the first collector
 * of the requests flow triggers a load. Loading filters the repository results and pushes them
 * into that state, which then reaches every collector. Confirming receipt or activating cards
 * calls the repository and then reloads, keeping the cached list current.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationRequestState
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository

class CardActivationInteractor(
    private val cardsRepository: IManagerCardsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
): ICardActivationInteractor {

    // Паблишер, оповещающий слушателей об активации карты
    private val cardChangeEventPublisher = MutableSharedFlow<ChangeCardEvent>()

    // Паблишер с актуальными запросами на активацию
    private val cardActivationRequestsPublisher = MutableStateFlow<List<CardActivationResponseDto>?>(null)

    override val cardEventPublisher: Flow<ChangeCardEvent> = cardChangeEventPublisher

    // Пока запросы не загружены (null), инициируем загрузку вместо отправки значения
    override suspend fun getCardActivationRequestsPublisher() = flow {
        // Once the load emits, the state is no longer null and collectors receive the list; a
        // state flow skips a value equal to the current one.
        cardActivationRequestsPublisher.collect { requests ->
            requests?.let {
                emit(it)
            } ?: loadCardActivationRequests()
        }
    }

    /**
     * With no replay or buffer, emit waits for current subscribers, and an event sent with no
     * subscribers is lost.
     */
    override suspend fun notifyCardsActivationEventListeners(changeCardEvent: ChangeCardEvent) = cardChangeEventPublisher.emit(changeCardEvent)

    /**
     * Загрузить список оставшихся незаконченных запросов на активацию карт.
     */
    override suspend fun loadCardActivationRequests(): List<CardActivationResponseDto> = withContext(defaultDispatcher) {
        cardsRepository.loadCardActivationRequests()
            .filter {
                // Drops requests with no card data or with no cards left to activate or receive.
                it.cardDataList?.run {
                    notActivatedCards.isNotEmpty() || notReceivedCards.isNotEmpty()
                } ?: false
            }
            .filter {
                CardActivationRequestState.parse(it.requestState) != CardActivationRequestState.COMPLETE
            }.also {
                // Even an empty list replaces null, so collectors stop triggering loads.
                cardActivationRequestsPublisher.emit(it)
            }
    }

    override suspend fun hasCardActivationRequests(): Boolean = withContext(defaultDispatcher) {
        // Every loaded request already passed this same check, so the result is true exactly when
        // the list is non-empty.
        loadCardActivationRequests().any {
            it.cardDataList?.run {
                notReceivedCards.isNotEmpty() || notActivatedCards.isNotEmpty()
            } ?: false
        }
    }

    override suspend fun confirmCardsReceipt(cards: List<String>, requestId: String) = withContext(defaultDispatcher) {
        // The reload runs only if the repository call returns without throwing.
        cardsRepository.confirmCardsReceipt(cards, requestId).also {
            loadCardActivationRequests()
        }
    }

    override suspend fun activateCards(activatedCards: List<String>, lostCards: List<String>, requestId: String): CardActivationResponseDto = withContext(defaultDispatcher) {
        // The repository's response is returned, and the published list is refreshed after it.
        cardsRepository.activateCards(activatedCards, lostCards, requestId).also {
            loadCardActivationRequests()
        }
    }
}
