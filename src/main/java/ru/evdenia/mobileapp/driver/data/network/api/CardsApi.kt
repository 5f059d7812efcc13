/*
 * Fetches a single card by its number through Retrofit, sending the fixed version and platform
 * headers built from the companion constants.
 */
package ru.evdenia.mobileapp.driver.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

interface CardsApiKt {
    @GET("v1/card")
    @Headers(
        "Content-Type: application/json",
        version,
        ppayVersion,
        devicePlatform
    )
    /**
     * A null cardNumber leaves the query parameter out, and a non-2xx reply does not throw but
     * leaves body() null.
     */
    suspend fun getOneCard(@Query("cardNumber") cardNumber: String?): Response<Card>

    companion object {
        const val version_name = "2.1.49"
        const val ppay_version_name = "2.2.0"
        const val version = "Version: $version_name"
        const val ppayVersion = "PetrolPay-Version: $ppay_version_name"
        const val devicePlatform = "Device-platform: Android"
    }
}
