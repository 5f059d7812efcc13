/*
 * Gson response that reads the JSON key url into the fileUrl property.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

data class GetCargoInsurancePoliceFileUrlResponse(
    @SerializedName("url")
    val fileUrl: String,
)
