/*
 * Gson model of a response with a list of CASCO cars and a count, each read from the JSON key
 * named in SerializedName.
 */
package ru.evdenia.ecosystem.features.services_suite.model.data_source.response

import com.google.gson.annotations.SerializedName

import ru.evdenia.ecosystem.features.services_suite.model.dto.CascoCarDto

data class GetCascoCarsResponse(
    @SerializedName("carList") val carList: List<CascoCarDto>,
    @SerializedName("count") val count: Long
)
