package ru.evdenia.mobileapp.driver.main.petrolpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * A postpay fill waiting on a column for payment: the product, its price and litres, and the sum
 * when the station gives one.
 */
data class TrkUnpaidOrder(
    @SerializedName("productId") val productId: String?,
    @SerializedName("price") val price: String,
    @SerializedName("litre") val litre: String,
    @SerializedName("sum") val sum: BigDecimal? = null,
    @SerializedName("extendedId") val extendedId: String? = null
) : Serializable
