/*
 * Contract for the employee transactions interactor: the filter form publisher plus suspend
 * loaders for transactions, analytics, and the service and brand filter options.
 */
package ru.evdenia.mobileapp.features.transactions.model.interactor

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher

interface IEmployeeTransactionsInteractor {

    val formDataPublisher: FormDataPublisher<TransactionsFilter>

    suspend fun loadTransactions(cardNumber: String?, filter: TransactionsFilter): List<EmployeeTransactionDto>
    suspend fun loadTransactionAnalytics(): EmployeeTransactionsAnalytics
    /**
     * The default value is declared here, so implementations inherit it and Kotlin does not let
     * them restate it. A caller that omits the argument passes an empty string.
     */
    suspend fun loadAvailableServiceFilters(cardNumber: String = ""): List<Service>
    suspend fun loadAvailableBrandFilters(): List<Brand>

}
