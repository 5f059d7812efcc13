/*
 * Gson-parsed CASCO policy data whose raw strings stay private and are read only through derived
 * values: expiry in milliseconds, whole days left, a status and an unknown-status flag.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import com.google.gson.annotations.SerializedName

data class CascoInformationDto(
    @SerializedName("actualStatus")
    private val actualStatus: String?,

    @SerializedName("expiredAt")
    private val expiredAt: String?,

    @SerializedName("startDate")
    private val startDate: String?,
){

    /**
     * Treats expiredAt as seconds, so "1700000000" becomes 1700000000000; missing, non-numeric or
     * -1 input gives -1.
     */
    val expiredAtTimeStamp: Long
        get() =
            expiredAt?.toLongOrNull()?.takeIf { it != -1L }?.let { it * 1000 } ?: -1L

    /**
     * Integer division truncates toward zero, so 36 hours left gives 1; with the -1 sentinel the
     * result is a large negative number.
     */
    val daysToEnd: Long
        get() =
            ((expiredAtTimeStamp - System.currentTimeMillis()) / 1000 / 60 / 60 / 24)

    /**
     * Always UNKNOWN; actualStatus is not consulted.
     */
    val status: CascoStatusType
        get() = CascoStatusType.UNKNOWN

    val isUnknownStatus: Boolean
        get() =  actualStatus == null
}
