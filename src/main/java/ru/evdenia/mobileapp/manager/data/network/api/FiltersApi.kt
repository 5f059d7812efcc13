/*
 * Fetches lists from the filters endpoints: services, managers, departments, employees, regions,
 * cars, POS networks, products, brands and transaction types. Each call is a parameterless GET
 * that returns a Response wrapping a list. The interface holds no state, so the calls need no
 * particular order.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import retrofit2.Response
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

interface FiltersApi {
    @GET("filters/services")
    suspend fun getServices(): Response<List<Service>>

    @GET("filters/managers")
    suspend fun getManagers(): Response<List<POManager>>

    @GET("filters/departments")
    suspend fun getDepartments(): Response<List<Department>>

    @GET("filters/employees")
    suspend fun getEmployees(): Response<List<Employee>>

    @GET("filters/regions")
    suspend fun getRegions(): Response<List<Region>>

    @GET("filters/cars")
    suspend fun getCars(): Response<List<Car>>

    /**
     * Unlike the rest, this path is not under filters/, and its element type PosNetwork comes from
     * the manager entity package rather than the driver one.
     */
    @GET("network-list")
    suspend fun getNetworkList(): Response<List<PosNetwork>>

    @GET("filters/products")
    suspend fun getProducts(): Response<List<Product>>

    /**
     * The all-brands list is read as Brand from the driver service package.
     */
    @GET("filters/all-brands")
    suspend fun getAllBrands(): Response<List<Brand>>

    @GET("filters/trans-types")
    suspend fun getTransTypes(): Response<List<TransType>>
}
