package ru.evdenia.mobileapp.features.transactions.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsResponseRefactored
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsApi
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsFiltersApi
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

/**
 * Sends transaction and filter-list requests to the two manager APIs. Every method runs its call
 * inside errorFactory.executeSuspend, and no API call here is made outside it.
 */
internal class ManagerTransactionsRepository(
    private val managerTransactionsApi: IManagerTransactionsApi,
    private val managerTransactionsFiltersApi: IManagerTransactionsFiltersApi,
    private val errorFactory: ICommonErrorFactory,
) : IManagerTransactionsRepository {

    /**
     * Builds one request from the current filter state. pagination is passed through unchanged,
     * and refresh is sent as vin.
     */
    override suspend fun getTransactions(
        pagination: Map<String, Long>,
        filters: TransactionsFilter,
        refresh: Int,
    ): TransactionsResponseRefactored {
        return errorFactory.executeSuspend {
            // tt is built with mapOf from Pairs. If two filters give the same key, the later Pair
            // wins, so the order of this list matters. Only the services filter is built with
            // isUtf8 = true; the others use their default. Both date bounds come from dateRange,
            // and searchQuery is sent as its own one-entry map.
            managerTransactionsApi.getTransactions(
                dateFrom = filters.dateRange.dateFromPathParam(),
                dateTo = filters.dateRange.dateToPathParam(),
                pagination = pagination,
                search = mapOf(filters.searchQuery.queryParams),
                sort = filters.sortingOrder.queryParams,
                filter = mapOf(
                    filters.transactionsType.queryParams,

                    filters.isOnlySuspiciousTransactions.queryParams,

                    filters.departments.queryParams,
                    filters.employees.queryParams,
                    filters.cars.queryParams,
                    filters.services.getQueryParams(isManagerRole = true),
                    filters.brands.queryParams,
                    filters.regionsOfService.queryParams,

                    filters.format.queryParams
                ),
                refresh = refresh,
            )
        }
    }

    override suspend fun getTransactionWarnings(cardNumber: String, transactionId: String): TransactionsWarningResponse {
        return errorFactory.executeSuspend {
            managerTransactionsApi.getTransactionWarnings(cardNumber, transactionId)
        }
    }

    override suspend fun getTransactionsAnalytics(): ManagerTransactionsAnalytics {
        return errorFactory.executeSuspend {
            managerTransactionsApi.getTransactionAnalytics()
        }
    }

    /**
     * Each filter-list loader below takes no arguments. It returns the API list from
     * executeSuspend with no mapping in between.
     */
    override suspend fun getTransTypesFilterItems(): List<TransactionTypeData> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getTransTypesFilterItems()
        }
    }

    override suspend fun getDepartmentsFilterItems(): List<Department> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getDepartmentsFilterItems()
        }
    }

    override suspend fun getEmployeesFilterItems(): List<Employee> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getEmployeesFilterItems()
        }
    }

    override suspend fun getCarsFilterItems(): List<Car> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getCarsFilterItems()
        }
    }

    override suspend fun getServicesFilterItems(): List<Service> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getServicesFilterItems()
        }
    }

    override suspend fun getAllBrandsFilterItems(): List<Brand> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getAllBrandsFilterItems()
        }
    }

    override suspend fun getRegionsFilterItems(): List<Region> {
        return errorFactory.executeSuspend {
            managerTransactionsFiltersApi.getRegionsFilterItems()
        }
    }
}
