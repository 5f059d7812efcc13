/*
 * Retrofit calls for an employee's transactions: the list filtered by card, transaction id, date
 * range, services and brands; a totals summary; and the service filter options for a card.
 * Retrofit leaves null query values out of the URL, while the non-null dates and services are
 * always sent.
 */
package ru.evdenia.mobileapp.features.transactions.model.data_source

import retrofit2.http.GET
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics

interface IEmployeeTransactionsApi {

    @GET(value = "v1/transactions")
    suspend fun loadTransactions(
        @Query("cardNumbers") cardNumbers: String?,
        @Query("idTransaction") transactionId: String?,
        @Query("dateTo") dateTo: String,
        @Query("dateFrom") dateFrom: String,
        @Query("services") services: String,
        @Query("brands") brands: String?,
    ): List<EmployeeTransactionDto>

    @GET(value = "v1/transactions/total")
    suspend fun getTransactionAnalytics(): EmployeeTransactionsAnalytics

    /**
     * This returns the service-package Service type, not the transaction-package Service that the
     * manager filter API uses.
     */
    @GET(value = "v1/transactions/filters/services")
    suspend fun loadAvailableServiceFilters(
        @Query("cardNumber") cardNumber: String?
    ): List<Service>

}
