/*
 * Declares the suspend calls an employee transactions screen uses: loading brand and service
 * filter options, fetching analytics, and loading a transaction list that can be narrowed by card
 * and filter.
 */
package ru.evdenia.mobileapp.features.transactions.model.repository

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics

interface IEmployeeTransactionsRepository {

    suspend fun loadAvailableBrandFilters(): List<Brand>

    suspend fun loadAvailableServiceFilters(cardNumber: String?): List<Service>

    suspend fun getTransactionAnalytics(): EmployeeTransactionsAnalytics

    /**
     * Both arguments are nullable, so a caller may request transactions with neither a card nor a
     * filter.
     */
    suspend fun loadTransactions(
        cardNumber: String?,
        filter: TransactionsFilter?,
    ): List<EmployeeTransactionDto>

}
