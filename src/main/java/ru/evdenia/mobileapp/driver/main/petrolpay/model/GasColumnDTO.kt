package ru.evdenia.mobileapp.driver.main.petrolpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A fuel column of a point's configuration: its number (name), whether it works and the services
 * it dispenses.
 */
data class GasColumnDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("services") val services: List<ServiceDTO> = emptyList()
) : Serializable
