/*
 * Gson-mapped, serializable policy data whose private raw strings are read only through getters.
 * The expiry seconds become milliseconds, then whole days left, and the status text becomes
 * OsagoStatusType.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OsagoInfoDto(
    @SerializedName("actualStatus")
    private val actualStatus: String?,
    @SerializedName("carNumber")
    val carNumber: String?,
    @SerializedName("expiredAt")
    private val expiredAt: String?,
    @SerializedName("insurerName")
    val insurerName: String?,
    @SerializedName("startDate")
    private val startDate: String?
): Serializable {

    /**
     * A missing or non-numeric expiry yields -1 unscaled. Otherwise seconds become milliseconds,
     * so "1700000000" gives 1700000000000.
     */
    val expiredAtTimeStamp: Long get() {
        val value = expiredAt?.toLongOrNull() ?: -1L
        return if (value != -1L) {
            value * 1000
        } else {
            value
        }
    }

    /**
     * Integer division truncates, so 36 hours left gives 1 day, and an expiry in the past gives
     * zero or a negative count.
     */
    val daysToEnd: Long get() {
        val millis = (expiredAtTimeStamp - System.currentTimeMillis()) / 1000
        return millis / 60 / 60 / 24
    }

    val isUnknownStatus get() = actualStatus == null

    /**
     * Null and unrecognised strings both map to UNKNOWN, so only isUnknownStatus tells a missing
     * status apart.
     */
    val status: OsagoStatusType get() {
        return when (actualStatus) {
            "EXPIRING" -> OsagoStatusType.EXPIRING
            "EXPIRED" -> OsagoStatusType.EXPIRED
            "UNKNOWN" -> OsagoStatusType.UNKNOWN
            "NOT_FOUND" -> OsagoStatusType.NOT_FOUND
            "RENEWAL" -> OsagoStatusType.RENEWAL
            "ACTUAL" -> OsagoStatusType.ACTUAL
            else -> OsagoStatusType.UNKNOWN
        }
    }

}
