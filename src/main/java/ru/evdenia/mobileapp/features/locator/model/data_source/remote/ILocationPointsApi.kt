/*
 * Declares Retrofit endpoints for locator points: the service filter options, point searches whose
 * query parameters come from a map, a transposed list, and one point fetched by id and locale.
 */
package ru.evdenia.mobileapp.features.locator.model.data_source.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.locator.model.ServiceFilterDto

/**
 * Интерфейс обращения к методам сервиса точек.
 */
interface ILocationPointsApi {
    @GET("mobile/v1/services")
    suspend fun getAvailableServiceFilters(): List<ServiceFilterDto>

    @GET("mobile/v1/points")
    @JvmSuppressWildcards
    suspend fun getLocationPoints(@QueryMap filtersMap: Map<String, String>): List<Point>
    @GET("web/v1/point/list")
    @JvmSuppressWildcards
    suspend fun getLocationPointList(@QueryMap filtersMap: Map<String, String>): List<Point>
    /**
     * Returns the raw response, so the caller must check the status and parse the body itself.
     */
    @GET("web/v1/point/transpose-list")
    @JvmSuppressWildcards
    suspend fun getLocationPointsTransposed(@QueryMap filtersMap: Map<String, String>): Response<ResponseBody>
    @GET("web/v1/point")
    suspend fun getSinglePointById(@Query("locale") locale: String, @Query("id") id: String): Point
}
