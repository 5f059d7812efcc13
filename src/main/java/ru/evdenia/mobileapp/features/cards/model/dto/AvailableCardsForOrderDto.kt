/*
 * Reply of loadAvailableCardsCountForOrder, which maps snake_case JSON keys onto fields holding
 * the total, ordered and remaining card counts.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class AvailableCardsForOrderDto(
    @SerializedName("cards_total_available")
    val totalCardsAvailable: Int,
    @SerializedName("cards_count_ordered")
    val orderedCardsCount: Int,
    @SerializedName("cards_count_left")
    val cardsCountLeft: Int,
)
