/*
 * Contract for card activation requests. It checks for and loads pending requests and can also
 * return them as a flow. It activates cards by passing activated and lost card numbers together
 * with a request id, and it confirms receipt. ChangeCardEvent values are exposed through
 * cardEventPublisher, with notifyCardsActivationEventListeners as the sending side.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor

import kotlinx.coroutines.flow.Flow

import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent

interface ICardActivationInteractor {

    suspend fun hasCardActivationRequests(): Boolean

    suspend fun loadCardActivationRequests(): List<CardActivationResponseDto>

    suspend fun getCardActivationRequestsPublisher(): Flow<List<CardActivationResponseDto>>

    suspend fun activateCards(activatedCards: List<String>, lostCards: List<String>, requestId: String): CardActivationResponseDto

    suspend fun confirmCardsReceipt(cards: List<String>, requestId: String)

    val cardEventPublisher: Flow<ChangeCardEvent>

    suspend fun notifyCardsActivationEventListeners(changeCardEvent: ChangeCardEvent)
}
