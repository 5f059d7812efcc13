/*
 * Declares the driver-side data operations as suspend functions, each returning a ResponseResult
 * that wraps a typed payload. Callers such as MainDriverInteractor hold this interface type, so
 * the implementation can be swapped without changing them. The interactor switches to the IO
 * dispatcher and forwards its arguments unchanged, so implementations receive exactly what callers
 * pass. Groups of ids and filter values travel as single strings rather than collections.
 */
package ru.evdenia.mobileapp.driver.domain

import okhttp3.RequestBody
import ru.evdenia.mobileapp.driver.data.entity.AbilityWash
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.entity.RoutePointsResponse
import ru.evdenia.mobileapp.driver.data.entity.SelectedFuelPrice
import ru.evdenia.mobileapp.driver.data.entity.ServiceWithPrice
import ru.evdenia.mobileapp.driver.main.petrolpay.model.Order
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderResponse
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrdersCount
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

interface IMainDriverRepository {
    suspend fun getBrands(uuid: String): ResponseResult<List<Brand>>
    suspend fun getWashAbilities(): ResponseResult<List<AbilityWash>>
    suspend fun getWashServices(): ResponseResult<List<ServiceWithPrice>>
    suspend fun getServices(uuid: String, cardNumber: String): ResponseResult<List<Service>>
    suspend fun getPointsByIds(cardNumber: String, idsPoint: String): ResponseResult<List<Point>>
    suspend fun getLastTransaction(cardNumber: String): ResponseResult<Transaction>
    suspend fun getOneCard(cardNumber: String): ResponseResult<Card>
    suspend fun getSelectedFuelPrice(ids: String): ResponseResult<SelectedFuelPrice>
    suspend fun getLocatorServices(): ResponseResult<List<Service>>
    suspend fun getLocatorServicesOnCard(cardNumber: String): ResponseResult<List<Service>>
    suspend fun getSinglePointById(locale: String, id: String): ResponseResult<Point>
    suspend fun getPointsByCard(cardNumber: String): ResponseResult<List<Point>>
    /**
     * The null default for orderIds is declared here. Kotlin forbids an override from redeclaring
     * it, so any implementation receives null whenever a caller omits the argument.
     */
    suspend fun getTransactions(cardNumber: String, orderIds: String? = null): ResponseResult<List<Transaction>>
    /**
     * The payload type is nullable, so a successful result can still carry no cheque text. Callers
     * must check for null after unwrapping it.
     */
    suspend fun getTransactionCheque(directory: String, idTransaction: String): ResponseResult<String?>
    /**
     * Route search sends the route itself as a prebuilt okhttp RequestBody, with every filter
     * passed as a string. Only the two petrol-pay ability flags are nullable Ints, so callers may
     * pass null for those but must supply a value for every other argument.
     */
    suspend fun loadPointsRoute(
        request: RequestBody,
        onRightSide: String,
        onRoad: String,
        maxPrice: String,
        minPrice: String,
        brands: String,
        services: String,
        onlyWithManageCardSrv: String,
        startFuelVolume: String,
        fuelTankVolume: String,
        consumption: String,
        cardNumber: String,
        washAbilities: String,
        washServices: String,
        onlyWithAbilityPPay: Int?,
        onlyWithAbilityRefuelAtTrkPPay: Int?,
    ): ResponseResult<RoutePointsResponse>
    suspend fun getOrdersCount(stateIds: String, cardNumber: String): ResponseResult<OrdersCount>
    /**
     * No defaults are declared, so every caller, including the interactor, must supply the paging,
     * sorting and filter values explicitly. Only orderIds may be null.
     */
    suspend fun getFilteredOrders(cardNumber: String,
                                  orderIds: String?,
                                  stateIds: String,
                                  orderType: String,
                                  offset: Int,
                                  limit: Int,
                                  sortBy: String,
                                  sortOrder: String): ResponseResult<OrderResponse>
    suspend fun getOrderById(orderId: String, cardNumber: String): ResponseResult<Order>
}
