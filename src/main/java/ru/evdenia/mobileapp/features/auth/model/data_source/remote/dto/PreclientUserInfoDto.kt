/*
 * Carries the preclient profile that Gson reads from the nested preclient object of a user info
 * response.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, and only opportunityId is declared nullable.
 */
data class PreclientUserInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("inn")
    val inn: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("opportunityId")
    val opportunityId: String?,
)
