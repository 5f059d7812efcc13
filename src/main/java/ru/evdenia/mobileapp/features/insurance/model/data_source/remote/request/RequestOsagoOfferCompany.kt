/*
 * Gson model of a company, serialized under the keys inn and name.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class RequestOsagoOfferCompany(
    @SerializedName("inn")
    val inn: String,
    @SerializedName("name")
    val name: String,
)
