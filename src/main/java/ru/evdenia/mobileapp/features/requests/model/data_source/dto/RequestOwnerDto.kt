/*
 * Gson-mapped, Serializable owner summary with a fleet name and owner string, both non-nullable.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestOwnerDto(
    @SerializedName("fleetName")
    val fleetName: String,
    @SerializedName("requestOwner")
    val requestOwner: String
): Serializable
