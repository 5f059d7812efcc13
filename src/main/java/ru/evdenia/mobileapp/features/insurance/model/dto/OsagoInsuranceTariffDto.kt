package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * OSAGO insurance tariff from API.
 */
data class OsagoInsuranceTariffDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("insurer") val providerName: String = "",
    @SerializedName("premium") val premium: BigDecimal = BigDecimal(0),
    @SerializedName("status") val status: String = "",
    @SerializedName("createdAt") private val createdAt: String = "0", // Unix timestamp in seconds
    @SerializedName("expiredAt") private val expiredAt: String = "0", // Unix timestamp in seconds
    @SerializedName("idCarProperties") val carPropertiesId: String? = "",
    @SerializedName("policyStartAt") val policyStartAt: String = "0",
    @SerializedName("policyEndAt") val policyEndAt: String = "0",
    @SerializedName("carNumber") val carNumber: String? = "",
    @SerializedName("osagoPolicyCRMRequest") val osagoPolicyCRMRequest: OsagoPolicyCRMRequest? = null
) : Serializable {
    /**
     * Returns createdAt as Unix timestamp in milliseconds.
     */
    val createdAtTimestamp: Long get() = (createdAt.toLongOrNull() ?: 0L) * 1000

    /**
     * Returns expiredAt as Unix timestamp in milliseconds.
     */
    val expiredAtTimestamp: Long get() = (expiredAt.toLongOrNull() ?: 0L) * 1000

    /**
     * Returns policyStartAt as Unix timestamp in milliseconds.
     * Throws if policyStartAt doesn't match "yyyy-MM-dd'T'HH:mm:ssZ".
     */
    val policyStartAtTimestamp: Long get() {
        // A new SimpleDateFormat on each read avoids sharing one instance, which is not
        // thread-safe. Pattern Z reads an RFC 822 offset such as "+0300".
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        // parse throws ParseException rather than returning null when the text does not match, so
        // the default "0" throws here. The 0L fallback only covers a null result.
        return format.parse(policyStartAt)?.time ?: 0L
    }

    /**
     * Returns policyEndAt as Unix timestamp in milliseconds.
     * Throws if policyEndAt doesn't match "yyyy-MM-dd'T'HH:mm:ssZ".
     */
    val policyEndAtTimestamp: Long get() {
        // Same pattern and per-read instance as policyStartAtTimestamp.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        return format.parse(policyEndAt)?.time ?: 0L
    }
}
