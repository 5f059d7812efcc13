/*
 * Reads transactions: a date-bounded page of them, one transaction by id, its warnings, a cheque
 * file and analytics. The page call builds its two dates into the path and its filters into query
 * maps.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import android.text.format.DateFormat

import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction
import ru.evdenia.mobileapp.manager.data.entity.TransactionsResponse
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

interface TransactionsApi {

    /**
     * dateFrom and dateTo default to the result of DayDateHelper.getFirstDayOfMonth() and to the
     * current moment, both formatted as day.month.four-digit-year. The defaults are computed on
     * each call. Because these parameters come before the required maps, callers who rely on the
     * defaults must name the later arguments.
     */
    @GET("transactions/main/dateFrom/{date_from}/dateTo/{date_to}/")
    suspend fun getTransactions(
        @Path(value = "date_from", encoded = false)
        dateFrom: String = DateFormat.format("dd.MM.yyyy", DayDateHelper.getFirstDayOfMonth()).toString(),
        @Path(value = "date_to", encoded = false)
        dateTo: String = DateFormat.format("dd.MM.yyyy", Date()).toString(),
        @QueryMap pagination: Map<String, @JvmSuppressWildcards Long>,
        @QueryMap search: Map<String, @JvmSuppressWildcards String>,
        @QueryMap sort: Map<String, @JvmSuppressWildcards String>,
        @QueryMap filter: Map<String, @JvmSuppressWildcards String>
    ): Response<TransactionsResponse>

    @GET("transactions/transaction/{transactionId}")
    suspend fun downloadCheque(@Path("transactionId") id: String): Response<ResponseBody>

    @GET("transactions/cardNum/{card_num}/idTrans/{id_trans}")
    suspend fun getTransactionWarnings(
        @Path(value = "card_num", encoded = false) cardNum: String?,
        @Path(value = "id_trans", encoded = false) idTrans: String?
    ): Response<TransactionsWarningResponse>

    @GET("transactions/main/analytics")
    suspend fun getTransactionAnalytics(): Response<ManagerTransactionsAnalytics>

    @GET("transactions/{id}")
    suspend fun getTransaction(
        @Path(
            value = "id",
            encoded = false
        ) id: String
    ): Response<ManagerTransaction>
}
