/*
 * Declares Retrofit calls to create, delete, download and page through bills. The two list calls
 * differ only in the type filter fixed in their URLs.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import ru.evdenia.mobileapp.manager.data.entity.BillResponse

interface BillsApi {
    @POST("firms/bills")
    suspend fun bill(@Query("sum") sum: Double): Response<Unit>
    @DELETE("bills/{id}")
    suspend fun deleteBill(@Path("id") id: String): Response<ResponseBody>
    @Streaming
    @GET("bills/{id}")
    suspend fun downloadBills(@Path("id") id: String): Response<ResponseBody>
    @GET("firms/current/bills?refresh=true&type=BILL")
    suspend fun getBills(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<BillResponse>
    @GET("firms/current/bills?refresh=true&type=BILLA")
    suspend fun getBillsA(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<BillResponse>
}
