/*
 * Holds a registered address parsed from JSON by Gson, with every part of it nullable.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Three Kotlin names differ from their JSON keys: postCode reads "index", streetName reads
 * "street" and cityName reads "city".
 */
data class RegisteredAddressDto(
    @field:SerializedName("index")
    val postCode: String?,

    @field:SerializedName("street")
    val streetName: String?,

    @field:SerializedName("receiver")
    val receiver: String?,

    @field:SerializedName("receiverPhone")
    val receiverPhone: String?,

    @field:SerializedName("cityId")
    val cityId: String?,

    @field:SerializedName("region")
    val region: String?,

    @field:SerializedName("city")
    val cityName: String?,

    @field:SerializedName("country")
    val country: String?
)
