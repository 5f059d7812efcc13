/*
 * Gson response holding OsagoCarDto items under carList and a Long count.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto

data class GetCarListResponse(
    @SerializedName("carList")
    val carList: List<OsagoCarDto>,

    @SerializedName("count")
    val count: Long,
)
