/*
 * Declares Retrofit calls for card transactions, the service and brand filter lists, the latest
 * transaction and a receipt. Most methods take a Device-UUID header supplied per call, and some
 * add a fixed Device-platform header. Retrofit leaves out any header or query argument given as
 * null.
 */
package ru.evdenia.mobileapp.driver.data.network.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction

interface TransactionsApi {

    @GET("v1/card/transactions")
    @Headers("Device-platform: Android")
    suspend fun getTransactions(
        @Header("Device-UUID") uuid: String?,
        @Query("cardNumber") cardNumber: String?,
        @Query("orders") orderIds: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?
    ): Response<List<Transaction>>

    /**
     * dateTo comes before dateFrom in this signature, unlike getTransactions, so positional
     * arguments must follow this order.
     */
    @GET("v1/card/transactions")
    @Headers("Device-platform: Android")
    suspend fun getTransactionsFiltered(
        @Header("Device-UUID") uuid: String?,
        @Query("cardNumber") cardNumber: String?,
        @Query("idTransaction") idTransaction: String?,
        @Query("dateTo") dateTo: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("services") services: String?,
        @Query("brands") brands: String?
    ): Response<List<Transaction>>

    @GET("v1/transactions/filters/services")
    suspend fun getServices(@Header("Device-UUID") uuid: String?): Response<List<Service>>

    @GET("v1/transactions/filters/services")
    suspend fun getServices(
        @Header("Device-UUID") uuid: String?,
        @Query("cardNumber") cardNumber: String?
    ): Response<List<Service>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL.
     */
    @GET("/mobile/v1/brand/list")
    @Headers("Device-platform: Android")
    suspend fun getBrands(@Header("Device-UUID") uuid: String?): Response<List<Brand>>

    @GET("v1/card/last-transaction")
    @Headers("Device-platform: Android")
    suspend fun getLastTransaction(@Query("cardNumber") cardNumber: String?): Response<Transaction?>

    /**
     * The receipt comes back as a raw ResponseBody that no converter parses, so the caller reads
     * and closes the stream. Retrofit rejects a null idTransaction as a path value.
     */
    @GET("v2/transactions/{transactionId}/receipt")
    @Headers("Device-platform: Android")
    suspend fun getTransactionCheque(
        @Header("Device-UUID") uuid: String?,
        @Path(value = "transactionId") idTransaction: String?
    ): Response<ResponseBody?>
}
