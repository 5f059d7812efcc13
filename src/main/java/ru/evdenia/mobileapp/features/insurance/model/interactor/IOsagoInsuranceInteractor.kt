/*
 * Declares the suspend operations for OSAGO insurance: a paged car search, offer lookup and
 * creation, and registration. It also exposes change events as a SharedFlow that callers can
 * collect.
 */
package ru.evdenia.mobileapp.features.insurance.model.interactor

import kotlinx.coroutines.flow.SharedFlow

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarListDto
import ru.evdenia.mobileapp.features.insurance.model.events.OsagoInfoChangeEvent

interface IOsagoInsuranceInteractor {
    /**
     * Because this is a SharedFlow, a collector receives only the events emitted after it
     * subscribes, plus whatever replay the implementation configures.
     */
    val osagoInfoChangePublisher: SharedFlow<OsagoInfoChangeEvent>
    suspend fun notifyOsagoInfoChanged(event: OsagoInfoChangeEvent)
    suspend fun getCarList(searchText: String, offset: Long, limit: Long): OsagoCarListDto
    suspend fun getCarOffersRequest(carId: String): OsagoCarDto
    suspend fun createOffersRequest(carId: String, osagoData: SearchOfferRequest): OsagoOfferResponse
    suspend fun createRegistrationRequest(offerId: String): String
}
