/*
 * Runs insurance requests for cars by passing each one to IOsagoInsuranceRepository on
 * defaultDispatcher, and lets callers broadcast info-change events through
 * osagoInfoChangePublisher to whoever collects it.
 */
package ru.evdenia.mobileapp.features.insurance.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarListDto
import ru.evdenia.mobileapp.features.insurance.model.events.OsagoInfoChangeEvent
import ru.evdenia.mobileapp.features.insurance.model.repository.IOsagoInsuranceRepository

class OsagoInsuranceInteractor(
        private val insuranceRepository: IOsagoInsuranceRepository,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IOsagoInsuranceInteractor {

    /**
     * Made with no replay and no buffer, so emit suspends until every current collector has taken
     * the event, and an event emitted while nobody collects is lost.
     */
    override val osagoInfoChangePublisher: MutableSharedFlow<OsagoInfoChangeEvent> = MutableSharedFlow()

    override suspend fun getCarList(searchText: String, offset: Long, limit: Long): OsagoCarListDto {
        // withContext suspends the caller while the repository runs on defaultDispatcher, then
        // resumes it with the result; repository exceptions reach the caller unchanged.
        return withContext(defaultDispatcher) {
            insuranceRepository.getCarList(searchText, offset, limit)
        }
    }

    override suspend fun createRegistrationRequest(offerId: String): String {
        return withContext(defaultDispatcher) {
            insuranceRepository.createRegistrationRequest(offerId)
        }
    }

    /**
     * This method does not switch dispatcher, so it runs on the caller's context and can suspend
     * while slow collectors handle the event.
     */
    override suspend fun notifyOsagoInfoChanged(event: OsagoInfoChangeEvent) {
        osagoInfoChangePublisher.emit(event)
    }

    override suspend fun createOffersRequest(
            carId: String,
            osagoData: SearchOfferRequest
    ): OsagoOfferResponse {
        return withContext(defaultDispatcher) {
            insuranceRepository.createOffersRequest(carId, osagoData)
        }
    }

    override suspend fun getCarOffersRequest(carId: String): OsagoCarDto {
        return withContext(defaultDispatcher) {
            insuranceRepository.getCarOffersRequest(carId)
        }
    }
}
