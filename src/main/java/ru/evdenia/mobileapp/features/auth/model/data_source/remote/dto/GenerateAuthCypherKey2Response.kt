/*
 * Gson response carrying one string read from the JSON key "M2".
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class GenerateAuthCypherKey2Response(
   @SerializedName("M2")
   val m2: String,
)
