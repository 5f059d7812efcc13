/*
 * Request body pairing a phone number with a uuid, using the same JSON keys as AuthUserDataDto.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class CheckAuthPhoneRequest(
    @SerializedName("phoneNumber")
    val phone: String,
    @SerializedName("uuid")
    val uuid: String
)
