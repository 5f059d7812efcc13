/*
 * Gson model of a sum limit: service, size kept as a string, and periodId.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

/**
 * converted falls back to false when Kotlin code omits that argument.
 */
data class SumLimitDto(
    @SerializedName("service") val service: CardOrderLimitServiceDto,
    @SerializedName("size") val size: String,
    @SerializedName("periodId") val periodId: Int,
    @SerializedName("converted") val converted: Boolean = false
)
