package ru.evdenia.mobileapp.driver.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tyre service's vehicle type; the id is matched against TireServiceType ids.
 */
class TireType(
    @SerializedName("id") val id: Int?
) : Serializable
