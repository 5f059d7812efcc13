/*
 * Describes one group of ordered card products for Gson: the product id and name, count kept as a
 * string, position, its limits, and a sumLimit that is null when omitted.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CardOrderItemGroupDto(
    @SerializedName("limits")
    val limits: List<CardOrderLimitDto>,

    @SerializedName("idProduct")
    val idProduct: Int,

    @SerializedName("productName")
    val productName: String,

    @SerializedName("count")
    val count: String,

    @SerializedName("position")
    val position: Int,

    @SerializedName("sumLimit")
    val sumLimit: SumLimitDto? = null
)
