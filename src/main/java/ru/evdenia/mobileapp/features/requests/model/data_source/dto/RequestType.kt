package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName

/**
 * A request type from request/types; its id goes into the "requestTypes" filter.
 */
data class RequestType(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
)
