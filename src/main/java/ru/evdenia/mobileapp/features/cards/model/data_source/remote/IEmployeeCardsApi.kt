/*
 * Retrofit endpoints for an employee's cards; lookup and blocking pass the number as a cardNumber
 * query parameter.
 */
package ru.evdenia.mobileapp.features.cards.model.data_source.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

interface IEmployeeCardsApi {
    @GET("v1/card-list")
    suspend fun loadCards(): List<Card>

    /**
     * Same request as loadCards, but the Response wrapper exposes the status without throwing on
     * error replies.
     */
    @GET("v1/card-list")
    suspend fun loadCardsResponseResult(): Response<List<Card>>

    @GET("v1/card")
    suspend fun loadCardByCardNumber(@Query("cardNumber") cardNumber: String): Card

    @POST("v1/card/block")
    suspend fun blockCard(@Query("cardNumber") cardNumber: String)
}
