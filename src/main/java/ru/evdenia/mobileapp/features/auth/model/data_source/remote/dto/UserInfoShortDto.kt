/*
 * Maps a short user info reply with Gson.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * idAccount is read into accountId and username into userName; only managerAccountId may be null.
 */
data class UserInfoShortDto(
   @SerializedName("idAccount") val accountId: String,
   @SerializedName("managerAccountId") val managerAccountId: String?,
   @SerializedName("userRole") val userRole: String,
   @SerializedName("username") val userName: String,
)
