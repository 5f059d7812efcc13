/*
 * Holds the card order limits as the list of received DTOs.
 */
package ru.evdenia.mobileapp.features.cards.model

import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto

data class CardsOrderLimitsFromData(
    val limits: List<CardOrderLimitDto>,
)
