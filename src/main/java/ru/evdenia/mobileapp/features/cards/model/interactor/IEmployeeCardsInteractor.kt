/*
 * Contract for an employee's own cards: blocking a card, loading the card list or a single card by
 * number, and sharing ChangeCardEvent values alongside notifyChangeCardEvent.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor

import kotlinx.coroutines.flow.SharedFlow

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent

interface IEmployeeCardsInteractor {

    suspend fun blockCard(cardNumber: String)

    /**
     * forceRefresh defaults to true, so a call with no argument passes true.
     */
    suspend fun loadCards(forceRefresh: Boolean = true) : List<Card>

    suspend fun loadCardDetailsByCardNumber(cardNumber: String) : Card

    val changeCardEventPublisher: SharedFlow<ChangeCardEvent>

    suspend fun notifyChangeCardEvent(event: ChangeCardEvent)
}
