/*
 * Retrofit calls that each fetch the option list for one manager transaction filter: cars,
 * departments, employees, brands, regions, services and transaction types. None of them take
 * parameters, so no selection made elsewhere narrows these lists.
 */
package ru.evdenia.mobileapp.features.transactions.model.data_source

import retrofit2.http.GET

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData

interface IManagerTransactionsFiltersApi {

    // Загрузить элементы фильтров транзакций

    @GET(value = "filters/cars")
    suspend fun getCarsFilterItems(): List<Car>

    @GET(value = "filters/departments")
    suspend fun getDepartmentsFilterItems(): List<Department>

    @GET(value = "filters/employees")
    suspend fun getEmployeesFilterItems(): List<Employee>

    @GET(value = "filters/all-brands")
    suspend fun getAllBrandsFilterItems(): List<Brand>

    @GET(value = "filters/regions")
    suspend fun getRegionsFilterItems(): List<Region>

    /**
     * This returns the transaction-package Service, which is a different type from the one the
     * employee service filter call returns.
     */
    @GET(value = "filters/services")
    suspend fun getServicesFilterItems(): List<Service>

    /**
     * Transaction types come back as TransactionTypeData from the transactions model package
     * rather than as the shared network JSON types.
     */
    @GET(value = "filters/trans-types")
    suspend fun getTransTypesFilterItems(): List<TransactionTypeData>
}
