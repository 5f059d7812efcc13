/*
 * Wraps the employee cards repository, running each card lookup, list load and block request on
 * the injected dispatcher, IO by default, and keeping the loaded card list in the repository's
 * cache. Within this class, change events are emitted only by the notify method, which callers
 * invoke themselves.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository

class EmployeeCardsInteractor(internal val employeeCardsRepository: IEmployeeCardsRepository,
                              private var defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
                         ) : IEmployeeCardsInteractor {

    override val changeCardEventPublisher: MutableSharedFlow<ChangeCardEvent> = MutableSharedFlow<ChangeCardEvent>()

    override suspend fun loadCardDetailsByCardNumber(cardNumber: String): Card = withContext(defaultDispatcher) {
        employeeCardsRepository.loadCardDetailsByCardNumber(cardNumber)
    }

    // Returns the cached cards unless a refresh is forced; loaded cards are stored in the cache
    override suspend fun loadCards(forceRefresh: Boolean): List<Card> = withContext(defaultDispatcher) {
        // A non-null cache counts as a hit even when it is empty, so with forceRefresh false and a
        // cached empty list nothing is loaded.
        if (!forceRefresh && employeeCardsRepository.getCachedCards() != null) {
            employeeCardsRepository.getCachedCards() ?: emptyList()
        } else {
            val cards = employeeCardsRepository.loadCards()
            employeeCardsRepository.setCachedCards(cards)
            cards
        }
    }

    override suspend fun blockCard(cardNumber: String): Unit = withContext(defaultDispatcher) {
        employeeCardsRepository.blockCard(cardNumber)
    }

    /**
     * Runs in the caller's context and suspends until every current collector has received the
     * event; with no collectors the event is dropped.
     */
    override suspend fun notifyChangeCardEvent(event: ChangeCardEvent) {
        changeCardEventPublisher.emit(event)
    }
}
