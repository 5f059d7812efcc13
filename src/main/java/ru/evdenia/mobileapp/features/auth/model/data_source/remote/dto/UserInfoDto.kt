/*
 * Maps the full user info reply with Gson and nests the optional preclient profile under the
 * preclient key.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Some properties differ from their JSON keys: active becomes isActive, name becomes userName and
 * preclient becomes preclientUserInfoDto; cardNumber, name and preclient may be null.
 */
data class UserInfoDto(
    @SerializedName("accountName")
    val accountName: String,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("confirmed")
    val confirmed: Boolean,
    @SerializedName("name")
    val userName: String?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phoneIsVerified")
    val phoneIsVerified: Boolean,
    @SerializedName("userRole")
    val userRole: String,
    @SerializedName("preclient")
    val preclientUserInfoDto: PreclientUserInfoDto?
)
