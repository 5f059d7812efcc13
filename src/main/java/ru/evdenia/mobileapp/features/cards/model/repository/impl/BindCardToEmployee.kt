/*
 * Binds a card to an employee by wrapping the ids and the holder into a request, then returns the
 * Card the API replies with.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.features.cards.model.dto.BindCardToEmployeeRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto

suspend fun ManagerCardsRepository.bindCardToEmployee(
    departmentId: String?,
    employeeId: String, cardDto: CardDto
): Card {
    // A null holder is sent as an empty string.
    val bindCardToEmployeeRequestDto =
        BindCardToEmployeeRequestDto(employeeId, departmentId, cardDto.holder ?: "")
    return managerCardsApi.bindCardToEmployee(
        cardDto.number,
        bindCardToEmployeeRequestDto
    )
}
