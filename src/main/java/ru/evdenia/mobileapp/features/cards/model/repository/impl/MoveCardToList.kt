/*
 * Moves a card to another list by sending the ListType constant's name in upper case along with
 * the card number; nothing is returned.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.cards.model.dto.MoveCardToListRequestDto

suspend fun ManagerCardsRepository.moveCardToList(listType: ListType, cardNumber: String) {
    val moveCardToListRequestDto =
        MoveCardToListRequestDto(
            listType.name.uppercase()
        )

    managerCardsApi.moveCardToList(cardNumber, moveCardToListRequestDto)
}
