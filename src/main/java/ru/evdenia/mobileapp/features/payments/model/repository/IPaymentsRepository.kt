/*
 * Declares the suspend operations the payments feature uses for orders and stations: listing
 * active or filtered orders, fetching one order, creating or changing an order, reading a point's
 * configuration and a station's columns, and checking availability. Parameters carry Retrofit's
 * @Query, @Path and @Body markers, which name the request parameter each value fills.
 */
package ru.evdenia.mobileapp.features.payments.model.repository

import java.io.IOException
import org.json.JSONException
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayAvailabilityRequest

interface IPaymentsRepository {

    suspend fun getAllActiveOrders(@Query("cardNumbers") cardNumbers: String?): List<OrderNew>

    @Throws(IOException::class, JSONException::class)
    suspend fun getFilteredOrders(
        @Query("cardNumber") cardNumber: String?,
        @Query("orderIds") orderId: String?,
        @Query("stateIds") stateIds: String?,
        @Query("orderTypes") orderTypes: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String?,
        @Query("sortOrder") sortOrder: String?
    ): List<OrderNew>

    suspend fun getOrderById(
        @Path("orderId") orderId: String?,
        @Query("cardNumber") cardNumber: String?
    ): OrderNew

    /**
     * Both order-writing calls take the same request type and return a String-to-String map.
     */
    suspend fun createOrChangeOrder(
        @Body order: OrderRequestNew?
    ): HashMap<String, String>

    suspend fun createTrkOrder(
        @Body order: OrderRequestNew?
    ): HashMap<String, String>

    suspend fun getPointConfigById(
        @Query("pointId") pointId: String?
    ): PointConfigDTO

    suspend fun getColumnsByStationId(stationId: String?): MutableList<TrkColumnConfig>

    suspend fun isPPayAvailable(): PPayAvailabilityRequest
}
