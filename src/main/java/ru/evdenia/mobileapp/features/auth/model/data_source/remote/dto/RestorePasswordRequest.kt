package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the manager password restore request; the server mails the new password to this address.
 */
data class RestorePasswordRequest(
    @SerializedName("email") val email: String
)
