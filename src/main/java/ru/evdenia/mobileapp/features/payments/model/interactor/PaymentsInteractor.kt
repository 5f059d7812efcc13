/*
 * Keeps the state of a payments flow in memory and passes order and station requests on to the
 * repository. Flags, the point configuration and cached lists live in private fields. Several of
 * them are mirrored into MutableStateFlows so that collectors see each change. Each apply method
 * writes the field before emitting, so a synchronous getter and the flow agree once the call
 * returns.
 */
package ru.evdenia.mobileapp.features.payments.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transform

import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayAvailabilityRequest
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository

/**
 * Every repository call runs inside withContext(defaultDispatcher), so changing the constructor's
 * dispatcher moves all of them to another thread pool.
 */
class PaymentsInteractor(
    private val paymentsRepository: IPaymentsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IPaymentsInteractor {
    private var needClosePayments: Boolean = false
    private var needStartPPAYSection = false
    /**
     * This flag has no publisher, so a change is seen only by calling its getter again.
     */
    private var needShowWarningTakePistolsBefore : Boolean = false

    /**
     * The StateFlow starts from the field's initial value, false. It replays the latest value to
     * each new collector and skips an emit equal to the value it already holds.
     */
    private val needStartPPAYSectionPublisher = MutableStateFlow(needStartPPAYSection)
    private val needClosePaymentsPublisher = MutableStateFlow(needClosePayments)

    /**
     * Returned read-only, so values can be pushed only through applyNeedClosePayments. Collectors
     * still get the current value as soon as they subscribe.
     */
    override suspend fun getNeedClosePaymentsPublisher(): SharedFlow<Boolean> =
        needClosePaymentsPublisher.asStateFlow()

    override suspend fun applyNeedClosePayments(result: Boolean) {
        needClosePayments = result
        needClosePaymentsPublisher.emit(result)
    }

    override suspend fun isPPayAvailable(): PPayAvailabilityRequest = withContext(defaultDispatcher) {
        return@withContext paymentsRepository.isPPayAvailable()
    }

    override suspend fun getPointConfigById(pointId: String): PointConfigDTO = withContext(
        defaultDispatcher
    ) {
        return@withContext paymentsRepository.getPointConfigById(pointId)
    }

    override suspend fun getColumnsByStationId(stationId: String): List<TrkColumnConfig> = withContext(
        defaultDispatcher
    ) {
        return@withContext paymentsRepository.getColumnsByStationId(stationId)
    }

    override suspend fun createBarcodeOrder(order: OrderRequestNew):HashMap<String, String> = withContext(defaultDispatcher) {
        // createOrChangeOrder serves both creating and refusing an order. Here requestState "NEW"
        // selects creation, while refuseOrder sets "REFUSE". The caller's order object is changed
        // in place and keeps that state after the call.
        order.requestState = "NEW"
        return@withContext paymentsRepository.createOrChangeOrder(order)
    }

    /**
     * The state is the same "NEW" as for barcode orders, but the order goes to the separate
     * createTrkOrder repository method.
     */
    override suspend fun createTrkOrder(order: OrderRequestNew):HashMap<String, String> = withContext(defaultDispatcher) {
        order.requestState = "NEW"
        return@withContext paymentsRepository.createTrkOrder(order)
    }

    override suspend fun refuseOrder(order: OrderRequestNew):HashMap<String, String> = withContext(defaultDispatcher) {
        order.requestState = "REFUSE"
        return@withContext paymentsRepository.createOrChangeOrder(order)
    }

    private var pointConfiguration: PointConfigDTO? = null
    /**
     * The flow starts at null until a configuration is applied.
     */
    private val pointConfigPublisher = MutableStateFlow(pointConfiguration)
    // Every value passed downstream is also stored as the current configuration
    override suspend fun getPointConfigPublisher() = pointConfigPublisher.transform {
        pointConfiguration = it
        pointConfigPublisher.emit(it)
        return@transform emit(it)
    }
    override suspend fun applyPointConfiguration(value: PointConfigDTO?) {
        pointConfiguration = value
        pointConfigPublisher.emit(value)
    }
    /**
     * Returns the value last set by applyPointConfiguration or by a collected publisher value, and
     * null before either.
     */
    override fun getPointConfiguration() = pointConfiguration

    override fun getNeedShowWarningTakePistolsBefore(): Boolean {
        return needShowWarningTakePistolsBefore
    }

    override fun setNeedShowWarningTakePistolsBefore(needShowWarningTakePistolsBefore: Boolean) {
        this.needShowWarningTakePistolsBefore = needShowWarningTakePistolsBefore;
    }

    /**
     * Starts as a default-constructed OrderConfiguration, so the getter never returns null.
     */
    private var orderConfiguration: OrderConfiguration = OrderConfiguration()
    override fun applyOrderConfiguration(value: OrderConfiguration) {
        orderConfiguration = value
    }
    override fun getOrderConfiguration() = orderConfiguration

    /**
     * Here null means no card list has been applied yet, which is not the same as an empty list.
     */
    private var allCards: List<Card>? = null
    override suspend fun applyAllCards(value: List<Card>?) {
        allCards = value
    }
    override fun getAllCards() = allCards


    private var setFullFuelTankValue = false
    private val setFullFuelTankValuePublisher = MutableStateFlow(setFullFuelTankValue)
    override suspend fun getSetFullFuelTankValuePublisher(): SharedFlow<Boolean> =
        setFullFuelTankValuePublisher.asStateFlow()

    /**
     * Once this returns, the field and the flow hold the same value.
     */
    override suspend fun applySetFullFuelTankValue(result: Boolean) {
        setFullFuelTankValue = result
        setFullFuelTankValuePublisher.emit(result)
    }

    private var allServices: List<Service>? = null

}
