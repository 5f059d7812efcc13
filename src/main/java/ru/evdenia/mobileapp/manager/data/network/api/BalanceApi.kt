/*
 * Declares Retrofit suspend calls for account summary data: a bodiless POST, then GETs for a sum
 * value, balance, a universal-card flag, the last debit and the last payment. HTTP errors arrive
 * as an unsuccessful Response rather than as an exception.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.Ek
import ru.evdenia.mobileapp.manager.data.entity.HasContUniversalCards
import ru.evdenia.mobileapp.manager.data.entity.LastTransactionResponse
import ru.evdenia.mobileapp.manager.data.entity.PaymentResponse

interface BalanceApi {
    @POST("cards/get_ek?refresh=true")
    suspend fun getEkCrutch(): Response<Unit>

    @GET("cards/get_sum_value_json")
    suspend fun getEk(): Response<Ek>

    @GET("balance?refresh=true")
    suspend fun getBalance(): Response<Balance>

    @GET("cards/hasContUniversalCards_json")
    suspend fun hasContUniversalCards(): Response<HasContUniversalCards>

    @GET("last-debit-transaction?refresh=true")
    suspend fun getLastWriteOff(): Response<LastTransactionResponse>

    /**
     * limit=1&offset=0 requests a single payment from the start of the list instead of a page.
     */
    @GET("firms/current/payments?limit=1&offset=0&refresh=true")
    suspend fun getLastRefill(): Response<PaymentResponse>
}
