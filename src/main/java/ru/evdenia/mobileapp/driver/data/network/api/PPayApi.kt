/*
 * Defines the Retrofit calls for orders: a paged, filtered list, a count by state, and a single
 * order by id. Every call sends the same four fixed headers built from the companion constants.
 * Those constants are a separate copy from the ones in CardsApiKt, so editing one set leaves the
 * other unchanged.
 */
package ru.evdenia.mobileapp.driver.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.main.petrolpay.model.Order
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderResponse
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrdersCount

interface PPayApi {

    @GET("v2/orders")
    @Headers(
        "Content-Type: application/json",
        version,
        ppayVersion,
        devicePlatform
    )
    /**
     * Null query arguments are left out of the URL, but offset and limit are non-null Int and so
     * are sent on every request.
     */
    suspend fun getFilteredOrders(
        @Query("cardNumber") cardNumber: String?,
        @Query("orderIds") orderId: String?,
        @Query("stateIds") stateIds: String?,
        @Query("orderTypes") orderTypes: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String?,
        @Query("sortOrder") sortOrder: String?
    ): Response<OrderResponse>

    @GET("v2/orders-count")
    @Headers(
        "Content-Type: application/json",
        version,
        ppayVersion,
        devicePlatform
    )
    /**
     * stateIds comes before cardNumber here, the reverse of the other methods, so positional
     * callers must keep this order.
     */
    suspend fun getOrdersCount(
        @Query("stateIds") stateIds: String?,
        @Query("cardNumber") cardNumber: String?
    ): Response<OrdersCount>

    @GET("v2/orders/{orderId}")
    @Headers(
        "Content-Type: application/json",
        version,
        ppayVersion,
        devicePlatform
    )
    /**
     * Retrofit rejects a null path value, so orderId must be non-null at call time despite its
     * nullable type.
     */
    suspend fun getOrderById(
        @Path(value = "orderId") orderId: String?,
        @Query("cardNumber") cardNumber: String?
    ): Response<Order>

    companion object {
        const val version_name = "2.1.49"
        const val ppay_version_name = "2.2.0"
        const val version = "Version: $version_name"
        const val ppayVersion = "PetrolPay-Version: $ppay_version_name"
        const val devicePlatform = "Device-platform: Android"
    }
}
