/*
 * Wraps the single sentTo string that Gson reads from a password restore reply.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class RestorePasswordResponse(
    @SerializedName("sentTo") val sentTo: String
)
