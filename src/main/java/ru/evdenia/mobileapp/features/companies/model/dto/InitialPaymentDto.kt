/*
 * Carries one initial payment record whose fields Gson fills from the matching JSON keys.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Properties are var, so callers can change a parsed payment in place; only sum and
 * payerPayAccount have non-null types.
 */
data class InitialPaymentDto(

        @field:SerializedName("id")
        var id: String?,
        @field:SerializedName("paymentOrder")
        var paymentOrder: String?,
        @field:SerializedName("paymentDate")
        var paymentDate: Date?,
        @field:SerializedName("sum")
        var sum: Double,
        @field:SerializedName("currency")
        var currency: String?,
        @field:SerializedName("payerPayAccount")
        var payerPayAccount: String,
        @field:SerializedName("reason")
        var reason: String?
)
