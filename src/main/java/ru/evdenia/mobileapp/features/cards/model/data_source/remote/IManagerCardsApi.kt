/*
 * Retrofit endpoints for the manager side of cards: paged listing, blocking, PIN reset, binding,
 * limits, card orders and activation requests. Calls about one card put its number in the URL
 * path, while activation calls use a request id and the order-time service lookup uses a product
 * id. Functions that return a plain type rather than Response throw on error replies, as Retrofit
 * does for suspend methods.
 */
package ru.evdenia.mobileapp.features.cards.model.data_source.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.features.cards.model.dto.ActivateCardsRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.AvailableCardsForOrderDto
import ru.evdenia.mobileapp.features.cards.model.dto.BindCardToEmployeeRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardProductDto
import ru.evdenia.mobileapp.features.cards.model.dto.ConfirmCardsReceiptRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CreateCardsOrderResponseDto
import ru.evdenia.mobileapp.features.cards.model.dto.LimitSettingsTemplatesDto
import ru.evdenia.mobileapp.features.cards.model.dto.MoveCardToListRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.ServiceAggregationRule

interface IManagerCardsApi {
    /**
     * Each entry of every QueryMap becomes its own query parameter, so an empty map adds nothing;
     * refresh is sent as a number.
     */
    @GET("cards-list")
    suspend fun getCards(
        @QueryMap pagination: Map<String, Long>,
        @QueryMap search: Map<String, String>,
        @QueryMap sort: Map<String, String>,
        @QueryMap filter: Map<String, String>,
        @Query("refresh") refresh: Int
    ): CardResponse

    @GET("is-card-order-allowed")
    suspend fun isCardOrderAllowed(): Boolean

    /**
     * The status arrives as a plain String body, not a parsed object.
     */
    @GET("cards/{cardNumber}/pin-resetable-status")
    suspend fun checkResetCardPinAvailability(@Path("cardNumber") cardNumber: String): String

    @POST("cards/resetPin/{cardNumber}")
    suspend fun resetPin(@Path("cardNumber") cardNumber: String): Boolean

    /**
     * Callers that omit text send a single space as the body.
     */
    @POST("cards/{cardNumber}/block")
    suspend fun blockCard(@Path("cardNumber") cardNumber: String, @Body text: String = " ")

    @POST("cards/{cardNumber}/unblock")
    suspend fun unlockCard(@Path("cardNumber") cardNumber: String, @Body text: String = " ")

    /**
     * The placeholder and the Path name must stay identical, spelling included.
     */
    @POST("cards/{cardNUmber}/properties")
    suspend fun bindCardToEmployee(@Path("cardNUmber") cardNumber: String, @Body request: BindCardToEmployeeRequestDto): Card

    @GET("cards/{cardNumber}")
    suspend fun getCard(@Path("cardNumber") cardNumber: String): CardDto

    @GET("orders/products")
    suspend fun loadAvailableCardProducts(): List<CardProductDto>

    @GET("orders/cards-left ")
    suspend fun loadAvailableCardsCountForOrder(): AvailableCardsForOrderDto

    @POST("orders/send")
    suspend fun createCardsOrder(@Body cardsOrderRequest: CardOrderRequestDto): CreateCardsOrderResponseDto

    @GET("e2e/request-list")
    suspend fun loadCardActivationRequests(): List<CardActivationResponseDto>

    /**
     * Sends the accepted and lost card numbers for one request and returns a
     * CardActivationResponseDto for it.
     */
    @POST("e2e/request/{requestId}/accept-cards")
    suspend fun activateCards(
        @Path("requestId") requestId: String,
        @Body request: ActivateCardsRequestDto
    ): CardActivationResponseDto

    @GET("cards/{cardNumber}/limits/free-services")
    suspend fun loadAvailableServices(@Path("cardNumber") cardNumber: String): List<Service>

    @POST("cards/{cardNumber}/setListType")
    suspend fun moveCardToList(
        @Path("cardNumber") cardNumber: String,
        @Body request: MoveCardToListRequestDto
    )

    /**
     * Same request-id path scheme as activateCards, but it confirms receipt and returns no body.
     */
    @POST("e2e/request/{requestId}/confirm-cards")
    suspend fun confirmCardsReceipt(
        @Path("requestId") requestId: String,
        @Body request: ConfirmCardsReceiptRequestDto
    )

    @GET("cards/service-aggregation-rules")
    suspend fun getServiceAggregationRules(): List<ServiceAggregationRule>

    /**
     * Counterpart of loadAvailableServices, keyed by product id instead of card number.
     */
    @GET("orders/products/{productId}/free-services")
    suspend fun loadFreeServicesForCardOrder(@Path("productId") productId: String): List<Service>

    /**
     * Posts no body and returns nothing; CARD_ORDER is fixed in the path.
     */
    @POST("log-agreement/CARD_ORDER")
    suspend fun logCardsOrderAgreement()

    /**
     * Retrofit sends a RequestBody as it is, so the caller sets the content and media type instead
     * of the converter that handles the DTO parameters.
     */
    @POST("cards/{cardNumber}/change-card-limits")
    suspend fun saveLimits(@Path("cardNumber") cardNumber: String, @Body request: RequestBody)

    @GET("orders/templates")
    suspend fun loadLimitSettingsTemplates(): List<LimitSettingsTemplatesDto>
}
