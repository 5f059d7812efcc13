/*
 * Retrofit calls for the manager view of transactions: a paged, searchable, sortable and
 * filterable list over a date range; one transaction by id; an analytics summary; and the warnings
 * for a card and transaction pair. All paths are relative, so they resolve under the client's base
 * URL.
 */
package ru.evdenia.mobileapp.features.transactions.model.data_source

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.evdenia.mobileapp.features.transactions.model.TransactionsResponseRefactored
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

interface IManagerTransactionsApi {

    @GET(
        value = "transactions/main/" +
                "dateFrom/{date_from}/" +
                "dateTo/{date_to}/"
    )
    /**
     * The dates go into the path and are URL-encoded because encoded is false. Each entry of the
     * four maps becomes its own query parameter, and refresh is always sent.
     */
    suspend fun getTransactions(
        @Path(value = "date_from", encoded = false) dateFrom: String,
        @Path(value = "date_to", encoded = false) dateTo: String,
        @QueryMap pagination: Map<String, Long>,
        @QueryMap search: Map<String, String>,
        @QueryMap sort: Map<String, String>,
        @QueryMap filter: Map<String, String>,
        @Query("refresh") refresh: Int,
    ): TransactionsResponseRefactored

    @GET(value = "transactions/{id}")
    suspend fun getTransaction(
        @Path(value = "id", encoded = false) id: String,
    ): ManagerTransaction

    @GET(value = "transactions/main/analytics")
    suspend fun getTransactionAnalytics(): ManagerTransactionsAnalytics

    @GET(value = "transactions/cardNum/{card_num}/idTrans/{id_trans}")
    suspend fun getTransactionWarnings(
        @Path(value = "card_num", encoded = false) cardNumber: String,
        @Path(value = "id_trans", encoded = false) transactionId: String
    ): TransactionsWarningResponse
}
