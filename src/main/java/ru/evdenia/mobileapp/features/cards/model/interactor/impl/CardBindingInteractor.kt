/*
 * Binds or unbinds a card through the cards repository on the injected dispatcher, IO by default,
 * then emits the resulting card on a shared flow before returning it, so observers learn of each
 * change. If the repository call throws, it does so before the emit, so nothing is published.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository

class CardBindingInteractor(private val cardsRepository: IManagerCardsRepository,
                            private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO)
    : ICardBindingInteractor {

    /**
     * No replay or buffer: late subscribers miss earlier cards, and emit waits until every current
     * subscriber has taken the card.
     */
    override val cardBindingPublisher: MutableSharedFlow<Card> = MutableSharedFlow()


    override suspend fun bindCardToEmployee(cardDto: CardDto, employeeId: String, departmentId: String?): Card {
        return withContext(defaultDispatcher) {
            val card = cardsRepository.bindCardToEmployee(cardDto, employeeId, departmentId)
            cardBindingPublisher.emit(card)
            card
        }
    }

    override suspend fun unbindEmployeeFromCard(cardDto: CardDto): Card {
        return withContext(defaultDispatcher) {
            val card = cardsRepository.unbindEmployeeFromCard(cardDto)
            cardBindingPublisher.emit(card)
            card
        }
    }

}
