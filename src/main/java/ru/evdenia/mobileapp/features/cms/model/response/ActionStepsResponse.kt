package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * One step of the service connection instructions, as the CMS sends it under "data".
 */
data class ActionStepsResponse(
    @SerializedName("text")
    val text: String
)
