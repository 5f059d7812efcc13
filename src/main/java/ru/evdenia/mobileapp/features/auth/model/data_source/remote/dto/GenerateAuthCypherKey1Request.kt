/*
 * Gson request body carrying the phone under JSON key "phoneNumber", plus a uuid string.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class GenerateAuthCypherKey1Request(
    @SerializedName("phoneNumber")
    val phone: String,
    @SerializedName("uuid")
    val uuid: String,
)
