/*
 * Gson model of one card product, holding its Int id, name and Long emitentId, plus four Boolean
 * flags read from JSON keys of the same names.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CardProductDto(
    @SerializedName("canUserSetLimits") val canUserSetLimits: Boolean,
    @SerializedName("emitentId") val emitentId: Long,
    @SerializedName("forVirtualCards") val forVirtualCards: Boolean,
    @SerializedName("hasVisa") val hasVisa: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("online") val online: Boolean
)
