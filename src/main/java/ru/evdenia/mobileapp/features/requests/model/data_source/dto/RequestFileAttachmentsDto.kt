/*
 * Gson-mapped, Serializable record naming one attached file by its name and id.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestFileAttachmentsDto(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("id")
    val id: String
): Serializable
