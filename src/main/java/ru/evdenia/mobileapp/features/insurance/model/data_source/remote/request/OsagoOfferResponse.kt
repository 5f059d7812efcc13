/*
 * Gson-mapped Osago offer reply, where success and message are nullable because the JSON may omit
 * them.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class OsagoOfferResponse(
    @SerializedName("requestId")
    var requestId: String,
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("message")
    var message: String?
)
