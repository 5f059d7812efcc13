/*
 * Request body with a device uuid, username and password; the Kotlin property names differ from
 * the JSON keys uuid and username.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class CheckManagerCredentialsRequest(
    @SerializedName("uuid")
    val deviceUUID: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val userName: String
)
