/*
 * Gson response pairing CargoInsurancePoliceDto items under data with paging details under meta.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsurancePoliceDto

data class GetCargoInsurancePoliceListResponse(
    @SerializedName("data")
    val data: List<CargoInsurancePoliceDto>,
    @SerializedName("meta")
    val metaData: MetaData,
) {
    /**
     * Paging details: page, pageSize, pageCount, a Long totalElements, and a lastPage flag a
     * caller can check before asking for more.
     */
    data class MetaData(
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("pageCount")
        val pageCount: Int,
        @SerializedName("totalElements")
        val totalElements: Long,
        @SerializedName("lastPage")
        val lastPage: Boolean,
    )
}
