/*
 * Top-level card order request body: item groups, a nullable delivery address, and the isVirtual
 * flag written as "virtualCards".
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CardOrderRequestDto(
    @SerializedName("cardOrderItemGroups")
    val cardOrderItemGroups: List<CardOrderItemGroupDto>,

    @SerializedName("address")
    val cardOrderAddress: CardOrderAddressDto?,

    @SerializedName("virtualCards")
    val isVirtual: Boolean
)
