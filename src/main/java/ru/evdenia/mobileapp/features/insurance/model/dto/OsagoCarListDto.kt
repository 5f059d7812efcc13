/*
 * Holds a count beside a list of cars and carries no serialization annotations.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCarListResponse

data class OsagoCarListDto(
    val count: Long,
    val carList: List<OsagoCarDto>
) {

    companion object {
        /**
         * Builds the result from GetCarListResponse, copying count and carList field for field
         * with no filtering or mapping.
         */
        fun mapFrom(getCarListResponse: GetCarListResponse): OsagoCarListDto {
            return OsagoCarListDto(
                count = getCarListResponse.count,
                carList = getCarListResponse.carList
            )
        }
    }
}
