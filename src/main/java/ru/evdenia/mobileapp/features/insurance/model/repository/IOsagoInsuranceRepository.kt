/*
 * Declares the OSAGO insurance data contract as suspend functions. It covers a paged car search,
 * searching offers for a car, reading a car's offers, and turning a chosen offer into a
 * registration request.
 */
package ru.evdenia.mobileapp.features.insurance.model.repository

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarListDto

interface IOsagoInsuranceRepository {

    /**
     * The search is paged by offset and limit, both passed as Long.
     */
    suspend fun getCarList(searchText: String, offset: Long, limit: Long): OsagoCarListDto
    suspend fun createRegistrationRequest(offerId: String): String
    suspend fun createOffersRequest(carId: String, osagoData: SearchOfferRequest): OsagoOfferResponse
    suspend fun getCarOffersRequest(carId: String): OsagoCarDto
}
