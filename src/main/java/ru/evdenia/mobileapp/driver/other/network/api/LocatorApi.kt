/*
 * Retrofit endpoints for map points, route points and navigator services. The point calls return a
 * Call that the caller must execute or enqueue, while servicesNavigator suspends and yields a
 * Response. points and getPointById hit the same path, and the latter narrows the result with the
 * ids query.
 */
package ru.evdenia.mobileapp.driver.other.network.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.locationModel.NearestPointsList

interface LocatorApi {
    @GET("mobile/v1/selectedPoint")
    fun getPoint(@Query("id") id: String, ): Call<Point>

    @GET("mobile/v1/points")
    fun points(): Call<List<Point>>

    @GET("mobile/v1/points")
    fun getPointById(@Query("ids") idPoint: String): Call<List<Point>>

    /**
     * The body arrives as a prebuilt RequestBody, so the caller must supply JSON that matches this
     * header.
     */
    @Headers("Content-Type: application/json")
    @POST("mobile/v1/route-points")
    fun getRoutePoints(@Body pointsList: RequestBody): Call<NearestPointsList>

    @GET("mobile/v1/services")
    suspend fun servicesNavigator(): Response<List<Service>>
}
