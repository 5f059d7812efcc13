/*
 * Gson response carrying an id, an Int errorCode and a premium kept as a String rather than a
 * number.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

data class MakeCargoInsuranceWayBillResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("premium")
    val premium: String,
)
