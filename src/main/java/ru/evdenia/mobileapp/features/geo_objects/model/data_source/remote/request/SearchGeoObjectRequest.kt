/*
 * Body posted by the cargo city search: query text, a type string and an optional origin location
 * that defaults to null.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class SearchGeoObjectRequest(
    @SerializedName("query")
    val query: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("fromLocation")
    val fromLocation: FromLocationData? = null
)
