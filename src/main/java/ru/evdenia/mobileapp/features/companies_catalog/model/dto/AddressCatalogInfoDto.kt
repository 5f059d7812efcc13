package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a key missing from the reply leaves a non-null field null at
 * runtime; only settlement declares it. Property names may differ, but the serialized keys must
 * match the server.
 */
data class AddressCatalogInfoDto(
    //Индекс
    @SerializedName("postalCode")
    val postalCode: String,
    // Полный адрес с индексом
    @SerializedName("fullAddressWithPostalCode")
    val fullAddressWithPostalCode: String,
    //Регион с типом ("17, обл Нижегородская")
    @SerializedName("regionWithType")
    val region: String,
    //Поселение с типом
    @SerializedName("settlementWithType")
    val settlement: String?,
    //Город с типом (г Чайковский)
    @SerializedName("cityWithType")
    val city: String,
    //Улица с типом и номером дома ("89, ул Ком")
    @SerializedName("fullStreetAddress")
    val fullStreetAddress: String,
    //Адрес без индекса
    @SerializedName("result")
    val addressWithoutPostalCode: String,
    //Улица с типом ("ул Ком")
    @SerializedName("streetWithType")
    val street: String,
    //Номер дома ("89")
    @SerializedName("house")
    val house: String
)
