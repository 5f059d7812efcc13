/*
 * Retrofit endpoints that each fetch one list of options for the manager card filters, such as
 * managers, products, regions or departments. Every call is a parameterless GET that returns a
 * whole list, so there is no paging. Most element types are the models used for transactions and
 * services.
 */
package ru.evdenia.mobileapp.features.cards.model.data_source.remote

import retrofit2.http.GET
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.POManager
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.TransType
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

interface IManagerCardFiltersApi {
    @GET("filters/managers")
    suspend fun getManagersFilterItems(): List<POManager>
    /**
     * Unlike the other calls, this path sits outside the filters/ prefix and returns the
     * manager-side PosNetwork entity instead of a transaction model.
     */
    @GET("network-list")
    suspend fun getNetworkListFilterItems(): List<PosNetwork>
    @GET("filters/products")
    suspend fun getProductsFilterItems(): List<Product>
    @GET("filters/services")
    suspend fun getServicesFilterItems(): List<Service>
    @GET("filters/trans-types")
    suspend fun getTransTypesFilterItems(): List<TransType>
    @GET("filters/cars")
    suspend fun getCarsFilterItems(): List<Car>
    @GET("filters/all-brands")
    suspend fun getAllBrandsFilterItems(): List<Brand>
    @GET("filters/regions")
    suspend fun getRegionsFilterItems(): List<Region>
    @GET("filters/employees")
    suspend fun getEmployeesFilterItems(): List<Employee>
    @GET("filters/departments")
    suspend fun getDepartmentsFilterItems(): List<Department>
}
