package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * One advantage line of the service details screen.
 */
data class AdvantagesResponse(
    @SerializedName("text")
    val text: String
)
