/*
 * Carries a fleet manager's numeric id and optional guid for Gson.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class CardFleetManagerDto(
    @SerializedName("id") val id: Long,
    @SerializedName("guid") val guid: String?
)
