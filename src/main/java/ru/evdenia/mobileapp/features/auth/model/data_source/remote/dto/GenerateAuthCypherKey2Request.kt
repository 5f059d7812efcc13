/*
 * Gson request nesting two DTOs; userData is written under the JSON key "phone", not "userData".
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class GenerateAuthCypherKey2Request(
    @SerializedName("authData")
    val authData: AuthDataDto,
    @SerializedName("phone")
    val userData: AuthUserDataDto
)
