/*
 * Retrofit declarations for three geo endpoints: a plain-text description for a postal index, a
 * cargo address search posted as a JSON body, and a town lookup for card orders that takes a query
 * and a result limit.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.request.SearchGeoObjectRequest
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CardOrderCityGeoObjectDto
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CityGeoObjectDto

interface IGeoObjectsApi {

    @GET("index/description")
    suspend fun getPostIndexDescription(
        @Query("index") index: String
    ): String

    @POST("cargo/addresses/search")
    suspend fun searchCity(
        @Body request: SearchGeoObjectRequest
    ): List<CityGeoObjectDto>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped.
     */
    @GET("/api/v1/towns")
    suspend fun searchCityForCardOrder(
        @Query("query") query: String,
        @Query("limit") limit: Int
    ): List<CardOrderCityGeoObjectDto>
}
