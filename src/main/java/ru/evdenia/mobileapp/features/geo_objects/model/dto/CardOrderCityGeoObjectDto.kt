/*
 * Gson model of one town from the card-order search, with id, name and region all declared
 * non-null.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.dto

import com.google.gson.annotations.SerializedName

data class CardOrderCityGeoObjectDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("region")
    val region: String
)
