package ru.evdenia.mobileapp.driver.main.petrolpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * A product on a column's live state. transitId matches the id of the column's ServiceDTO;
 * isTaken means its pistol is lifted.
 */
data class TrkProduct(
    @SerializedName("productId") val productId: String?,
    @SerializedName("transitId") val transitId: Int,
    @SerializedName("productPrice") val productPrice: BigDecimal?,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("isTaken") val isTaken: Boolean = false
) : Serializable
