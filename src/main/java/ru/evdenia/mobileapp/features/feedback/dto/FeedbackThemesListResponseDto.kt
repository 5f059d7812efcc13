/*
 * Gson wrapper whose "data" array becomes the list of feedback themes.
 */
package ru.evdenia.mobileapp.features.feedback.dto

import com.google.gson.annotations.SerializedName

data class FeedbackThemesListResponseDto(
    @SerializedName("data") val data: List<FeedbackThemeCmsDto>
)
