/*
 * Declares one Retrofit call for the employee brand filter list. Its leading slash makes Retrofit
 * resolve the path from the host root rather than under the base URL path.
 */
package ru.evdenia.mobileapp.features.transactions.model.data_source

import retrofit2.http.GET

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

interface IEmployeeTransactionFilterApi {

    @GET(value = "/mobile/v1/brand/list")
    suspend fun loadAvailableBrandFilters(): List<Brand>
}
