/*
 * Request body pairing a code with the phone and uuid, nested as a JSON object under the phone
 * key.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class ConfirmAuthPhoneRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("phone")
    val phoneData: AuthUserDataDto
)
