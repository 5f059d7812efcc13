/*
 * Request body for a cargo insurance waybill, serialized by Gson: start time, origin and
 * destination city names with their Kladr strings, and the cover amount.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Cover is a BigDecimal, so Gson writes it as an exact decimal instead of a rounded double.
 */
data class MakeCargoInsuranceWayBillRequest(
    @SerializedName("dateStart")
    val dateStart: Long,
    @SerializedName("fromCityName")
    val fromCityName: String,
    @SerializedName("fromCityKladr")
    val fromCityKladr: String,
    @SerializedName("toCityName")
    val toCityName: String,
    @SerializedName("toCityKladr")
    val toCityKladr: String,
    @SerializedName("cover")
    val cover: BigDecimal,
)
