package ru.evdenia.mobileapp.features.feedback.dto

/**
 * The feedback theme the user picked (its CMS crm_id and name), sent as the reason of the feedback.
 * The property names are the JSON keys.
 */
data class FeedbackReasonDto(
    val themeId: String,
    val themeName: String,
)
