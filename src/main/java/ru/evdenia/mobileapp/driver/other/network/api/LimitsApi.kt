/*
 * Retrofit endpoints for looking up and blocking a card, each keyed by a Device-UUID header and a
 * cardNumber query, plus a parameterless review-request log. Every call suspends and returns the
 * raw Response, so callers check the status themselves.
 */
package ru.evdenia.mobileapp.driver.other.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

interface LimitsApi {

    @GET("v1/card")
    @Headers("Device-platform: Android")
    suspend fun getCard(
        @Header("Device-UUID") deviceUUID: String,
        @Query("cardNumber") cardNumber: String
    ): Response<Card>

    @POST("v1/card/block")
    suspend fun blockCard(
        @Header("Device-UUID") deviceUUID: String,
        @Query("cardNumber") cardNumber: String,
        ): Response<Unit>

    @POST("v1/user/review-request-log")
    suspend fun reviewRequestLog(): Response<Unit>

}
