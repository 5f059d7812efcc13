/*
 * Gson request body for registration; companyName is serialized under the JSON key "company".
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateRegistrationRequest(
    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("inn")
    val inn: String,

    @SerializedName("company")
    val companyName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("leadSource")
    val leadSource: String  = "ANDROID"
)
