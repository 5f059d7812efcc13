/*
 * Implements the OSAGO repository by forwarding each call to IOsagoInsuranceApi inside
 * errorFactory.executeSuspend, so every remote call goes through the same error wrapper. Only
 * getCarList and createRegistrationRequest reshape the result: the first maps it to
 * OsagoCarListDto, and the second keeps only the request number. The other two methods return the
 * API result as is.
 */
package ru.evdenia.mobileapp.features.insurance.model.repository

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.IOsagoInsuranceApi
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.RegisterOsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarListDto

class OsagoInsuranceRepository(
    private val insuranceApi: IOsagoInsuranceApi,
    private val errorFactory: ICommonErrorFactory
) : IOsagoInsuranceRepository {

    override suspend fun getCarList(searchText: String, offset: Long, limit: Long): OsagoCarListDto {

        // The lambda's value, given by return@executeSuspend, becomes this method's result. How a
        // thrown error is turned into another error is left to the factory.
        return errorFactory.executeSuspend {

            val result = insuranceApi.loadCarList(searchText, offset, limit)

            return@executeSuspend OsagoCarListDto.mapFrom(result)
        }
    }

    override suspend fun createRegistrationRequest(offerId: String): String {

        return errorFactory.executeSuspend {

            val result: RegisterOsagoOfferResponse = insuranceApi.createRegistrationRequest(offerId)

            // Only the request number is handed back, and the rest of RegisterOsagoOfferResponse
            // is dropped here.
            return@executeSuspend result.requestNumber
        }
    }

    override suspend fun createOffersRequest(carId: String, osagoData: SearchOfferRequest): OsagoOfferResponse {

        return errorFactory.executeSuspend {

            return@executeSuspend insuranceApi.createOffersRequest(carId, osagoData)
        }
    }

    override suspend fun getCarOffersRequest(carId: String): OsagoCarDto {

        return errorFactory.executeSuspend {

            // The API result already fits the declared OsagoCarDto return type, so there is no
            // mapping step.
            return@executeSuspend insuranceApi.getCarOffersRequest(carId)
        }
    }

}
