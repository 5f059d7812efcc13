/*
 * Gson-mapped reply from the service state endpoint, holding a nullable raw state.
 */
package ru.evdenia.mobileapp.features.services.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

data class ServiceStatusResponse(
    @SerializedName("state") val state: String?
)
