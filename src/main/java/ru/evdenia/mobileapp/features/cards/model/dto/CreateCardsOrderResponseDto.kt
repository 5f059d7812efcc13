/*
 * Gson response model that reads the JSON key numOrder into orderNumber.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CreateCardsOrderResponseDto(
    @SerializedName("numOrder") val orderNumber: String
)
