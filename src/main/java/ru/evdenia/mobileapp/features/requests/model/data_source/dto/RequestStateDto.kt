package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The state of one request as its details carry it; Serializable like RequestDetailsDto.
 */
data class RequestStateDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
): Serializable
