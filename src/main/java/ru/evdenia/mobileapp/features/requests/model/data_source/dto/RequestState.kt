package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName

/**
 * A request state from requests/states; its id goes into the "requestStates" filter.
 */
data class RequestState(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
)
