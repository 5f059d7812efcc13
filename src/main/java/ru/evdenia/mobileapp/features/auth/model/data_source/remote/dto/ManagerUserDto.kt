/*
 * Gson DTO holding the "dateActivate" field as a raw, unparsed string.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class ManagerUserDto(
    @SerializedName("dateActivate")
    val dateActivate: String
)
