/*
 * Gson request body that sends a list of strings under confirmedCards.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class ConfirmCardsReceiptRequestDto(
    @SerializedName("confirmedCards") val confirmedCards: List<String>
)
