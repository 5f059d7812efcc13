/*
 * Contract for the manager transactions interactor: a filter form publisher, a paged transaction
 * list, analytics, per-transaction warnings and one loader per filter option list. Unlike the
 * employee side, transactions are requested with a TransactionsFilter plus pagination and refresh
 * values rather than a card number.
 */
package ru.evdenia.mobileapp.features.transactions.model.interactor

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
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

interface IManagerTransactionsInteractor {

    val formDataPublisher: FormDataPublisher<TransactionsFilter>

    /**
     * This returns the same TransactionsResponseRefactored type as
     * IManagerTransactionsApi.getTransactions. That API's pagination map and refresh Int have the
     * same types as these parameters.
     */
    suspend fun getTransactions(
        pagination: Map<String, Long>,
        filters: TransactionsFilter,
        refresh: Int,
    ): TransactionsResponseRefactored

    suspend fun getTransactionsAnalytics(): ManagerTransactionsAnalytics

    suspend fun getTransactionWarnings(
        cardNumber: String,
        transactionId: String
    ): TransactionsWarningResponse

    // Методы для загрузки элементов фильтров транзакций

    suspend fun getTransactionTypesFilterItems(): List<TransactionTypeData>
    /**
     * Service here is the transaction-package type, matching IManagerTransactionsFiltersApi rather
     * than the Service used by the employee interactor.
     */
    suspend fun getServicesFilterItems(): List<Service>
    suspend fun getEmployeesFilterItems(): List<Employee>
    suspend fun getDepartmentsFilterItems(): List<Department>
    suspend fun getRegionsFilterItems(): List<Region>
    suspend fun getCarsFilterItems(): List<Car>
    suspend fun getAllBrandsFilterItems(): List<Brand>
}
