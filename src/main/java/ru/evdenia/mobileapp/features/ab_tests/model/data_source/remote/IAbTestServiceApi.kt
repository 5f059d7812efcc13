/*
 * Retrofit endpoints for the A/B test service: a POST registers a user id and a GET fetches that
 * user's test assignments as DTOs. Both send a fixed Authorization header.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.features.ab_tests.model.dto.AbTestDto

interface IAbTestServiceApi {

    @POST("/ab-user")
    @Headers("Authorization: <AB_TESTS_API_KEY>")
    suspend fun addUser(@Query("id") id: String)

    @GET("/ab-tests")
    @Headers("Authorization: <AB_TESTS_API_KEY>")
    suspend fun getAbTests(@Query("userId") userId: String): List<AbTestDto>

}
