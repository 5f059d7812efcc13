/*
 * Request body that logs a payment attempt's amount, ids, receipt email, status and outcome as
 * JSON through Gson.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * When no errorDescription is given, the four-character text "null" is sent as a string, not as a
 * JSON null.
 */
data class LogPaymentRequestDto(
        @field:SerializedName("amount")
        val amount: BigDecimal,
        @field:SerializedName("errorCode")
        val errorCode: Int,
        @field:SerializedName("errorDescription")
        val errorDescription: String = "null",
        @field:SerializedName("orderId")
        val orderId: String,
        @field:SerializedName("paymentId")
        val paymentId: Long,
        @field:SerializedName("receiptEmail")
        val receiptEmail: String,
        @field:SerializedName("status")
        val status: String,
        @field:SerializedName("success")
        val success: Boolean
)
