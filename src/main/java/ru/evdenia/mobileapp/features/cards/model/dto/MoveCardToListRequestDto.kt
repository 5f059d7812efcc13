/*
 * Gson request body that sends one string under the JSON key cardListType.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class MoveCardToListRequestDto(
    @SerializedName("cardListType") val listTypeName: String
)
