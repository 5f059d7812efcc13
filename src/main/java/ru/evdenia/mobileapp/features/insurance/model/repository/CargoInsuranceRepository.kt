/*
 * Builds request objects for the cargo insurance API from plain arguments and runs each API call
 * inside errorFactory.executeSuspend, handing the call's result back to the caller. The methods
 * keep no shared state, and each makes exactly one API call.
 */
package ru.evdenia.mobileapp.features.insurance.model.repository

import java.math.BigDecimal
import java.util.Date
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.ICargoInsuranceApi
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.MakeCargoInsuranceWayBillRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RegisterCargoInsuranceWayBillRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.MakeCargoInsuranceWayBillResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto

class CargoInsuranceRepository(
    private val insuranceApi: ICargoInsuranceApi,
    private val errorFactory: ICommonErrorFactory,
) : ICargoInsuranceRepository {

    override suspend fun makeInsuranceWayBill(
        dateStart: Date,
        fromCityName: String,
        fromCityKladr: String,
        toCityName: String,
        toCityKladr: String,
        cover: BigDecimal,
    ): MakeCargoInsuranceWayBillResponse {
        // The start date goes out as dateStart.time, in milliseconds since the epoch, so a Date
        // one second after the epoch becomes 1000; cover stays a BigDecimal and is passed through
        // unchanged.
        val request = MakeCargoInsuranceWayBillRequest(
            dateStart.time,
            fromCityName,
            fromCityKladr,
            toCityName,
            toCityKladr,
            cover,
        )
        return errorFactory.executeSuspend {
            insuranceApi.makeInsuranceWayBill(request)
        }
    }

    /**
     * insuranceId is passed to the API separately from the request object, which carries only the
     * way-bill number; the result of executeSuspend is discarded, so a caller learns of a failure
     * only if it is thrown.
     */
    override suspend fun registerInsuranceWayBill(insuranceId: String, wayBillNumber: String) {
        val request = RegisterCargoInsuranceWayBillRequest(wayBillNumber)
        errorFactory.executeSuspend {
            insuranceApi.registerInsuranceWayBill(insuranceId, request)
        }
    }

    override suspend fun getAvailableInsuranceTariffList(): List<CargoInsuranceTariffDto> {
        return errorFactory.executeSuspend {
            insuranceApi.getAvailableInsuranceTariffList()
        }
    }

    override suspend fun getInsurancePoliceList(): GetCargoInsurancePoliceListResponse {
        return errorFactory.executeSuspend {
            insuranceApi.getInsurancePoliceList()
        }
    }

    override suspend fun getInsurancePoliceFileUrl(policeId: String): String {
        // Only the fileUrl field of the API response is returned, and the rest of the response is
        // dropped.
        return errorFactory.executeSuspend { insuranceApi.getInsurancePoliceFileUrl(policeId).fileUrl }
    }
}
