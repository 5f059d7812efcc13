/*
 * Declares Retrofit calls for a single card's limits, PIN, blocking and list type, plus support
 * requests, aggregation rules and a paged card list. Retrofit puts the card number from each
 * {cardNumber} path into the URL and URL-encodes it. Every call returns a Response, so callers
 * check isSuccessful before reading the body.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardListType
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Limit
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ServiceAggregationRule
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ServiceFuelGroup

interface CardsApi {
    @GET("cards/{cardNumber}/limits/free-services")
    suspend fun getAvailableServices(
        @Path(value = "cardNumber") cardNumber: String
    ): Response<List<Service>>

    @GET("cards/{cardNumber}/limits/service-groups")
    suspend fun getServiceGroups(
        @Path(value = "cardNumber") cardNumber: String
    ): Response<List<ServiceFuelGroup>>

    /**
     * The map is sent as the request body, with each key paired with its list of Limit objects,
     * and the reply is read as a Card.
     */
    @POST("cards/{cardNumber}/change-card-limits")
    suspend fun setNewLimits(
        @Path(value = "cardNumber") cardNumber: String,
        @Body newLimits: MutableMap<String, MutableList<Limit>>
    ): Response<Card>

    @POST("cards/resetPin/{cardNumber}")
    suspend fun resetPin(@Path("cardNumber") cardNumber: String): Response<Boolean>

    /**
     * The header forces a text/plain body. Because of the default single space, the POST carries a
     * non-empty body unless a caller passes an empty string.
     */
    @Headers("Content-Type: text/plain")
    @POST("cards/{cardNumber}/block")
    suspend fun blockCard(
        @Path("cardNumber") cardNumber: String,
        @Body text: String = " "
    ): Response<ResponseBody>

    @Headers("Content-Type: text/plain")
    @POST("cards/{cardNumber}/unblock")
    suspend fun unblockCard(
        @Path("cardNumber") cardNumber: String,
        @Body text: String = " "
    ): Response<ResponseBody>

    @POST("cards/{cardNumber}/setListType")
    suspend fun setListTypeCard(
        @Path("cardNumber") cardNumber: String,
        @Body cardListType: CardListType
    ): Response<ResponseBody>

    /**
     * Sends a multipart form in which message, typeId and subject are separate parts, while
     * randomNumber goes out as the JsHttpRequest query parameter.
     */
    @Multipart
    @POST("request")
    suspend fun createRequest(
        @Query("JsHttpRequest") randomNumber: Int,
        @Part("message") message: String,
        @Part("typeId") id: Int,
        @Part("subject") subject: String
    ): Response<Unit>

    @GET("cards/service-aggregation-rules")
    suspend fun getServiceAggregationRules(): Response<List<ServiceAggregationRule>>

    @GET("cards-list")
    suspend fun getCards(
        @QueryMap pagination: Map<String, @JvmSuppressWildcards Long>,
        @QueryMap search: Map<String, @JvmSuppressWildcards String>,
        @QueryMap sort: Map<String, @JvmSuppressWildcards String>,
        @QueryMap filter: Map<String, @JvmSuppressWildcards String>,
        @Query("refresh") refresh: Int
    ): Response<CardResponse>
}
