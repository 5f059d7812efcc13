/*
 * Pages through the current firm's bills with limit and offset, creates a bill for a sum, and
 * downloads or deletes a bill by id.
 */
package ru.evdenia.mobileapp.features.companies.model.data_source

import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import ru.evdenia.mobileapp.manager.data.entity.BillCreated
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

interface IManagerBillsApi {
    /**
     * Fixed query adds refresh=true and type=BILL, while getUserBills asks for type=BILLA.
     */
    @GET("firms/current/bills?refresh=true&type=BILL")
    suspend fun getPprBills(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): BillResponse

    @GET("firms/current/bills?refresh=true&type=BILLA")
    suspend fun getUserBills(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): BillResponse

    @POST("firms/bills")
    suspend fun createBill(
        @Query("sum") sum: Double
    ): BillCreated

    @Streaming
    @GET("bills/{id}")
    suspend fun downloadBill(@Path("id") id: String): ResponseBody

    @DELETE("bills/{id}")
    suspend fun deleteBill(@Path("id") id: String)
}
