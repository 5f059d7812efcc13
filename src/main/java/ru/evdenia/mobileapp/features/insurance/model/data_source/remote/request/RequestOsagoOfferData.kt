/*
 * Gson request body that pairs the owner and holder companies, both RequestOsagoOfferCompany, with
 * a cars list.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class RequestOsagoOfferData(
    @SerializedName("owner")
    val owner: RequestOsagoOfferCompany,

    @SerializedName("cars")
    val cars: List<RequestOsagoOfferCar>,

    @SerializedName("holder")
    val holder: RequestOsagoOfferCompany,
)
