/*
 * Declares the payment backend's HTTP calls as Retrofit suspend functions, so every call must run
 * inside a coroutine and surfaces network or HTTP errors as exceptions. The calls fetch point
 * configuration and station columns, submit orders, check service availability and read orders,
 * either all active ones, a single one or a filtered page.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayAvailabilityRequest

interface IPaymentsApi {
    @GET("config")
    suspend fun getConfigPointById(@Query("pointId") pointId: String?): PointConfigDTO

    @POST("orders")
    suspend fun createOrChangeOrder(@Body order: OrderRequestNew?): HashMap<String, String>

    @POST("trk-orders")
    suspend fun createTrkOrder(@Body order: OrderRequestNew?): HashMap<String, String>

    @GET("v2/service-availability")
    suspend fun isPPayAvailable(): PPayAvailabilityRequest

    /**
     * Retrofit rejects a null path value, so a null stationId fails before any request is sent.
     */
    @GET("mobile-api/mpp/v3/stations/{stationId}/columns")
    suspend fun getColumnsByStationId(@Path("stationId") stationId: String?): MutableList<TrkColumnConfig>

    @GET("v2/orders/active")
    suspend fun getAllActiveOrders(@Query("cardNumbers") cardNumbers: String?): List<OrderNew>

    @GET("v2/orders/{orderId}")
    suspend fun getOrderById( @Path("orderId")orderId: String?,@Query("cardNumber") cardNumber: String?): OrderNew

    /**
     * Null string filters are left out of the query, while offset and limit are always sent.
     */
    @GET("v2/orders")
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
}
