/*
 * Gson-mapped feedback theme from the CMS, pairing a CRM identifier with a display name.
 */
package ru.evdenia.mobileapp.features.feedback.dto

import com.google.gson.annotations.SerializedName

data class FeedbackThemeCmsDto(
    @SerializedName("crm_id") val crmId: String,
    @SerializedName("mobile_name") val themeName: String,
)
