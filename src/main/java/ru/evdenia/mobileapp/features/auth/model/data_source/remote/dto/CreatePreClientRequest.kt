/*
 * Request body with company and contact details for a new pre-client. leadSourceType is ANDROID
 * unless the caller passes another value, and address may be null or hold an AddressInfoPostDto.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto

data class CreatePreClientRequest(
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("inn")
    val inn: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("leadSourceType")
    val leadSourceType: String = "ANDROID",
    @SerializedName("address")
    val address: AddressInfoPostDto?
)
