/*
 * Forwards each cargo insurance operation to the repository with its arguments unchanged, wrapping
 * every call in withContext on an injectable dispatcher. As a result, the repository work runs on
 * that dispatcher rather than on the caller's thread. Nothing is cached, validated or mapped here,
 * and any exception thrown by the repository propagates to the caller as it is. The dispatcher
 * defaults to Dispatchers.IO and can be replaced through the constructor.
 */
package ru.evdenia.mobileapp.features.insurance.model.interactor

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.MakeCargoInsuranceWayBillResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance.model.repository.ICargoInsuranceRepository

/**
 * Every repository call in this class runs on defaultDispatcher, so passing a test dispatcher here
 * controls where and when that work executes.
 */
class CargoInsuranceInteractor(
    private val insuranceRepository: ICargoInsuranceRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ICargoInsuranceInteractor {

    /**
     * No argument is checked here, so a zero or negative cover or an empty KLADR string reaches
     * the repository exactly as given.
     */
    override suspend fun makeInsuranceWayBill(
        dateStart: Date,
        fromCityName: String,
        fromCityKladr: String,
        toCityName: String,
        toCityKladr: String,
        cover: BigDecimal
    ): MakeCargoInsuranceWayBillResponse = withContext(defaultDispatcher) {
        return@withContext insuranceRepository.makeInsuranceWayBill(
            dateStart = dateStart,
            fromCityName = fromCityName,
            fromCityKladr = fromCityKladr,
            toCityName = toCityName,
            toCityKladr = toCityKladr,
            cover = cover
        )
    }

    /**
     * The interface declares this operation as returning Unit, so the repository call's result
     * must also be Unit for this expression body to fit.
     */
    override suspend fun registerInsuranceWayBill(insuranceId: String, wayBillNumber: String) =
        withContext(defaultDispatcher) {
            insuranceRepository.registerInsuranceWayBill(
                insuranceId = insuranceId,
                wayBillNumber = wayBillNumber
            )
        }

    override suspend fun getAvailableInsuranceTariffList():
        List<CargoInsuranceTariffDto> = withContext(defaultDispatcher) {
            return@withContext insuranceRepository.getAvailableInsuranceTariffList()
        }

    override suspend fun getInsurancePoliceList():
        GetCargoInsurancePoliceListResponse = withContext(defaultDispatcher) {
            return@withContext insuranceRepository.getInsurancePoliceList()
        }

    /**
     * The policeId is forwarded without checks, so an empty id is left for the repository to
     * handle.
     */
    override suspend fun getInsurancePoliceFileUrl(
        policeId: String
    ): String = withContext(defaultDispatcher) {
        return@withContext insuranceRepository.getInsurancePoliceFileUrl(policeId = policeId)
    }
}
