package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.features.cards.model.dto.BindCardToEmployeeRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto

// Unbinding re-binds the card with no employee, keeping its department and holder name
internal suspend fun ManagerCardsRepository.bindCardWithoutEmployee(cardDto: CardDto): Card {
    // A card with no department sends a null departmentId, while a missing holder is sent as an
    // empty name rather than null. employeeId is null on every call.
    val bindCardToEmployeeRequestDto = BindCardToEmployeeRequestDto(
        employeeId = null,
        departmentId = cardDto.department?.id,
        holder = cardDto.holder ?: ""
    )
    return managerCardsApi.bindCardToEmployee(cardDto.number, bindCardToEmployeeRequestDto)
}
