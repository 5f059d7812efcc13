/*
 * Declares the cargo insurance data contract as suspend functions, so every call must come from a
 * coroutine. It covers loading tariffs, listing polices, getting a police file link, and creating
 * or registering waybills.
 */
package ru.evdenia.mobileapp.features.insurance.model.repository

import java.math.BigDecimal
import java.util.Date

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.MakeCargoInsuranceWayBillResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto

interface ICargoInsuranceRepository {

    suspend fun getAvailableInsuranceTariffList(): List<CargoInsuranceTariffDto>
    suspend fun getInsurancePoliceList(): GetCargoInsurancePoliceListResponse
    suspend fun getInsurancePoliceFileUrl(policeId: String): String
    suspend fun registerInsuranceWayBill(insuranceId: String, wayBillNumber: String)
    /**
     * Both cities arrive as a name plus a Kladr value, and the cover is a BigDecimal. The result
     * is the remote response type itself rather than a DTO.
     */
    suspend fun makeInsuranceWayBill(
        dateStart: Date, fromCityName: String, fromCityKladr: String,
        toCityName: String, toCityKladr: String, cover: BigDecimal
    ): MakeCargoInsuranceWayBillResponse
}
