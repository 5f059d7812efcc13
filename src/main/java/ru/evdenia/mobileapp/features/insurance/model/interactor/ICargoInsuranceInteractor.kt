/*
 * Declares the suspend operations for cargo insurance: creating and registering a waybill
 * insurance, listing the available tariffs and the policies, and fetching a policy file URL by id.
 */
package ru.evdenia.mobileapp.features.insurance.model.interactor

import java.math.BigDecimal
import java.util.Date

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.MakeCargoInsuranceWayBillResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto

interface ICargoInsuranceInteractor {
    suspend fun makeInsuranceWayBill(
        dateStart: Date,
        fromCityName: String,
        fromCityKladr: String,
        toCityName: String,
        toCityKladr: String,
        cover: BigDecimal
    ): MakeCargoInsuranceWayBillResponse

    /**
     * Returns nothing, so a caller learns that the operation succeeded only because no exception
     * was thrown.
     */
    suspend fun registerInsuranceWayBill(insuranceId: String, wayBillNumber: String)
    suspend fun getAvailableInsuranceTariffList(): List<CargoInsuranceTariffDto>
    suspend fun getInsurancePoliceList(): GetCargoInsurancePoliceListResponse
    suspend fun getInsurancePoliceFileUrl(policeId: String): String
}
