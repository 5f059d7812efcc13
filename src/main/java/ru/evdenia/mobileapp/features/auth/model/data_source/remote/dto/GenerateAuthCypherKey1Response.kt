/*
 * Gson response holding two strings parsed from the JSON keys "B" and "salt".
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class GenerateAuthCypherKey1Response(
    @SerializedName("B")
    val b: String,
    @SerializedName("salt")
    val salt: String,
)
