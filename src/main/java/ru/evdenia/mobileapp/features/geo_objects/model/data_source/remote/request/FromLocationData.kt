package ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The user's last known position, sent with the cargo address search.
 */
data class FromLocationData(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
