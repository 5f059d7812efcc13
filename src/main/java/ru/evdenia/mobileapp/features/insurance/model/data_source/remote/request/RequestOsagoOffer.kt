/*
 * Gson request body that nests RequestOsagoOfferData under the key data, next to a sourceOfferId
 * string.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class RequestOsagoOffer(
    @SerializedName("data")
    val data: RequestOsagoOfferData,
    @SerializedName("sourceOfferId")
    val sourceOfferId: String,
)
