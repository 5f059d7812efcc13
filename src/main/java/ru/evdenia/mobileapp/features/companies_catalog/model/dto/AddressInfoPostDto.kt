/*
 * Holds an address for Gson serialization, with each property mapped to the JSON key in its
 * SerializedName annotation and all fields non-null.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import com.google.gson.annotations.SerializedName

data class AddressInfoPostDto(
    //Город
    @SerializedName("city")
    val city: String,
    //Полный адрес
    @SerializedName("fullAddress")
    val fullAddress: String,
    //Индекс
    @SerializedName("postCode")
    val postCode: String,
    //Регион
    @SerializedName("region")
    val region: String,
    //Улица с номером дома
    @SerializedName("street")
    val street: String
)
