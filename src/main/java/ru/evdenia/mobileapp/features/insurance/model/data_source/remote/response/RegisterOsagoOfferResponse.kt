/*
 * Gson response whose only field is the requestNumber string from the server.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

data class RegisterOsagoOfferResponse(
    @SerializedName("requestNumber")
    val requestNumber: String,
)
