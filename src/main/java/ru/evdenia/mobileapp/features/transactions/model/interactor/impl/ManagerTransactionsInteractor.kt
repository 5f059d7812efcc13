/*
 * Serves a manager's transaction screens by passing requests for paged transactions,
 * per-transaction warnings, analytics and filter option lists to a repository. Each suspend method
 * wraps a single repository call in withContext(defaultDispatcher), so callers on the main thread
 * are moved onto that dispatcher and resumed with the result. The class keeps no state of its own
 * beyond its constructor values, and the card number is used only to seed default filter forms.
 */
package ru.evdenia.mobileapp.features.transactions.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.TransactionsResponseRefactored
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

/**
 * The dispatcher defaults to Dispatchers.IO but can be injected, for example a test dispatcher,
 * without changing any method.
 */
class ManagerTransactionsInteractor(
    private val cardNumber: String = "",
    private val managerTransactionsRepository: IManagerTransactionsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IManagerTransactionsInteractor {

    // Each default form starts as an empty filter searching by this card number
    override val formDataPublisher = FormDataPublisher {
        // The lambda builds the filter each time a default is needed, so every form gets its own
        // copy with searchQuery already set.
        TransactionsFilter.empty()
            .copy(searchQuery = TransactionsFilterType.SearchQuery(cardNumber))
    }

    /**
     * Pagination, filters and the refresh flag reach the repository unchanged, so any paging or
     * caching rules live there.
     */
    override suspend fun getTransactions(
        pagination: Map<String, Long>,
        filters: TransactionsFilter,
        refresh: Int
    ): TransactionsResponseRefactored = withContext(defaultDispatcher) {
        managerTransactionsRepository.getTransactions(
            pagination,
            filters,
            refresh
        )
    }

    /**
     * This cardNumber parameter shadows the constructor field, so the warnings query uses the
     * caller's value, not the card number given to the interactor.
     */
    override suspend fun getTransactionWarnings(
        cardNumber: String,
        transactionId: String,
    ): TransactionsWarningResponse = withContext(defaultDispatcher) {
        managerTransactionsRepository.getTransactionWarnings(cardNumber, transactionId)
    }

    override suspend fun getTransactionsAnalytics(): ManagerTransactionsAnalytics =
        withContext(defaultDispatcher) {
            managerTransactionsRepository.getTransactionsAnalytics()
        }

    /**
     * The interface name differs from the repository method getTransTypesFilterItems it forwards
     * to.
     */
    override suspend fun getTransactionTypesFilterItems(): List<TransactionTypeData> =
        withContext(defaultDispatcher) {
            managerTransactionsRepository.getTransTypesFilterItems()
        }

    override suspend fun getDepartmentsFilterItems(): List<Department> =
        withContext(defaultDispatcher) {
            managerTransactionsRepository.getDepartmentsFilterItems()
        }

    override suspend fun getEmployeesFilterItems(): List<Employee> =
        withContext(defaultDispatcher) {
            managerTransactionsRepository.getEmployeesFilterItems()
        }

    override suspend fun getCarsFilterItems(): List<Car> = withContext(defaultDispatcher) {
        managerTransactionsRepository.getCarsFilterItems()
    }

    override suspend fun getServicesFilterItems(): List<Service> =
        withContext(defaultDispatcher) {
            managerTransactionsRepository.getServicesFilterItems()
        }

    /**
     * Unlike the other filter lists, brands come from the service package rather than the
     * transaction one.
     */
    override suspend fun getAllBrandsFilterItems(): List<Brand> = withContext(defaultDispatcher) {
        managerTransactionsRepository.getAllBrandsFilterItems()
    }

    /**
     * Like the other filter loaders, any repository exception propagates to the caller unhandled.
     */
    override suspend fun getRegionsFilterItems(): List<Region> = withContext(defaultDispatcher) {
        managerTransactionsRepository.getRegionsFilterItems()
    }

}
