/*
 * Contract for binding a card to an employee, with an optional department, and for unbinding it;
 * both return a Card, and cardBindingPublisher shares Card values.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor

import kotlinx.coroutines.flow.SharedFlow

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto

interface ICardBindingInteractor {

    suspend fun bindCardToEmployee(cardDto: CardDto, employeeId: String, departmentId: String?) : Card

    suspend fun unbindEmployeeFromCard(cardDto: CardDto): Card

    val cardBindingPublisher: SharedFlow<Card>
}
