/*
 * Gson model of one cargo search city. Only the name, read from the JSON key "city", is declared
 * non-null.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.dto

import com.google.gson.annotations.SerializedName

data class CityGeoObjectDto(
    @SerializedName("cityKladrId")
    val cityKladrId: String?,
    @SerializedName("city")
    val cityName: String,
    @SerializedName("regionWithType")
    val regionWithType: String?,
    @SerializedName("country")
    val country: String?
)
