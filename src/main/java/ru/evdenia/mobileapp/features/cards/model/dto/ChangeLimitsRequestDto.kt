/*
 * Gson request body for a card limit change, with offline, online and optional bank limits plus
 * summed limits sent under the key financialConstraint.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class ChangeLimitsRequestDto(
    @SerializedName("offlineLimits")
    val offlineLimits: List<ChangeLimitDto>,
    @SerializedName("onlineLimits")
    val onlineLimits: List<ChangeLimitDto>,
    @SerializedName("bankLimits")
    val bankLimits: List<ChangeLimitDto>?,
    @SerializedName("financialConstraint")
    val financialConstraints: List<ChangeSumLimitDto>
)
