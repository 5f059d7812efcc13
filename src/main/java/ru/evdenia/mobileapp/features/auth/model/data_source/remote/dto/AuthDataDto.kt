/*
 * Carries two private strings that Gson writes under the JSON keys A and M1.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class AuthDataDto(
    @SerializedName("A")
    private val a: String,
    @SerializedName("M1")
    private val m1: String
)
