/*
 * Request body for activateCards; Gson writes activatedCards under the JSON key acceptedCards.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class ActivateCardsRequestDto(
    @SerializedName("acceptedCards")
    val activatedCards: List<String>,
    @SerializedName("lostCards")
    val lostCards: List<String>,
)
