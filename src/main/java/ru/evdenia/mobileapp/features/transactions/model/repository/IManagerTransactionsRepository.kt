/*
 * Declares the suspend calls for the manager transactions view: a paged and filtered transaction
 * list, analytics, warnings for a single transaction, and one loader for each filter category that
 * supplies its selectable options. Regions, departments, employees, cars and services come from
 * the transaction package, while brands come from the service package.
 */
package ru.evdenia.mobileapp.features.transactions.model.repository

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsResponseRefactored
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

interface IManagerTransactionsRepository {
    /**
     * Pagination is a map of string keys to Long values, passed with a non-null filter and an Int
     * refresh argument.
     */
    suspend fun getTransactions(
        pagination: Map<String, Long>,
        filters: TransactionsFilter,
        refresh: Int
    ): TransactionsResponseRefactored
    suspend fun getTransactionsAnalytics(): ManagerTransactionsAnalytics

    /**
     * Unlike the nullable card argument on the employee side, both the card number and the
     * transaction id are required here.
     */
    suspend fun getTransactionWarnings(cardNumber: String, transactionId: String): TransactionsWarningResponse

    suspend fun getRegionsFilterItems(): List<Region>
    suspend fun getDepartmentsFilterItems(): List<Department>
    suspend fun getEmployeesFilterItems(): List<Employee>
    suspend fun getCarsFilterItems(): List<Car>
    suspend fun getServicesFilterItems(): List<Service>
    suspend fun getAllBrandsFilterItems(): List<Brand>
    suspend fun getTransTypesFilterItems(): List<TransactionTypeData>
}
