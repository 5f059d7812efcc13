/*
 * Employee feedback request body; Gson writes appVersion and message under their property names
 * and nests the reason under "reason".
 */
package ru.evdenia.mobileapp.features.feedback.model.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto

data class FeedbackEmployee(
    val appVersion: String,
    val message: String,
    @SerializedName("reason") val reason: FeedbackReasonDto,
)
