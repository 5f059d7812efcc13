/*
 * Gson request body that sends wayBillNumber under the JSON key tripTicket.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

data class RegisterCargoInsuranceWayBillRequest(
    @SerializedName("tripTicket")
    val wayBillNumber: String,
)
