/*
 * One connection-step case: enabled flag, role string (which String.mapTo can resolve), step texts
 * and buttons, all optional.
 */
package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

data class StepConnectionResponse(
    @SerializedName("service_enabled")
    val isServiceEnabled: Boolean?,

    @SerializedName("mobile_role")
    val userRole: String?,

    @SerializedName("data")
    val actionStepsText: List<ActionStepsResponse>?,

    @SerializedName("buttons")
    val buttons: List<ButtonResponse>?,
)
