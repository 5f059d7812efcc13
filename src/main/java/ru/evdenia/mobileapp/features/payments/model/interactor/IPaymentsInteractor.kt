/*
 * Declares the payments contract: creating and refusing orders from an OrderRequestNew, and
 * holding the order configuration, the point configuration, the card list and several boolean
 * flags. Some values come in set/get pairs, and some are pushed through a suspending apply method
 * and observed through a flow or SharedFlow. The order calls each return a map of string keys to
 * string values.
 */
package ru.evdenia.mobileapp.features.payments.model.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayAvailabilityRequest

interface IPaymentsInteractor {
    suspend fun createTrkOrder(order: OrderRequestNew): HashMap<String, String>
    suspend fun createBarcodeOrder(order: OrderRequestNew): HashMap<String, String>
    suspend fun refuseOrder(order: OrderRequestNew): HashMap<String, String>
    fun applyOrderConfiguration(value: OrderConfiguration)
    fun getOrderConfiguration(): OrderConfiguration
    /**
     * Takes null, matching the nullable result of getPointConfiguration and of the point-config
     * flow.
     */
    suspend fun applyPointConfiguration(value: PointConfigDTO?)
    suspend fun getPointConfigById(pointId: String): PointConfigDTO
    fun getPointConfiguration(): PointConfigDTO?
    suspend fun getPointConfigPublisher(): Flow<PointConfigDTO?>
    /**
     * Its values are observed through the SharedFlow from getSetFullFuelTankValuePublisher.
     */
    suspend fun applySetFullFuelTankValue(result: Boolean)
    suspend fun getSetFullFuelTankValuePublisher(): SharedFlow<Boolean>
    fun getNeedShowWarningTakePistolsBefore(): Boolean
    fun setNeedShowWarningTakePistolsBefore(show: Boolean)
    /**
     * Its values are observed through the SharedFlow from getNeedClosePaymentsPublisher.
     */
    suspend fun applyNeedClosePayments(result: Boolean)
    suspend fun getNeedClosePaymentsPublisher(): SharedFlow<Boolean>
    suspend fun getColumnsByStationId(stationId: String): List<TrkColumnConfig>
    suspend fun isPPayAvailable(): PPayAvailabilityRequest
    /**
     * Takes null, and getAllCards may return null as well.
     */
    suspend fun applyAllCards(value: List<Card>?)
    fun getAllCards(): List<Card>?
}
