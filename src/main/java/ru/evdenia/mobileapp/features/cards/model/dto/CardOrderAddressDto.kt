/*
 * Holds a card order's delivery address for Gson serialization; postCode is written under the JSON
 * key "index", and every other property uses its own name.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CardOrderAddressDto(
    @SerializedName("receiver")
    val receiver: String,

    @SerializedName("receiverPhone")
    val receiverPhone: String,

    @SerializedName("index")
    val postCode: String,

    @SerializedName("cityId")
    val cityId: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("street")
    val street: String,
)
