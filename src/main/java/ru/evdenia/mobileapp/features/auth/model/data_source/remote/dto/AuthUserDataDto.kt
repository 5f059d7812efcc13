/*
 * Holds a phone number and uuid under the JSON keys phoneNumber and uuid; ConfirmAuthPhoneRequest
 * nests it.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class AuthUserDataDto(
    @SerializedName("phoneNumber")
    val phone: String,
    @SerializedName("uuid")
    val uuid: String
)
