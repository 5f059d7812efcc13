/*
 * Gson maps the JSON keys id, name and topOrder onto these fields; topOrder is nullable here,
 * unlike in BrandFilterData.
 */
package ru.evdenia.mobileapp.features.locator.model

import com.google.gson.annotations.SerializedName

data class BrandFilterDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("topOrder")
    val topOrder: Int?
)
