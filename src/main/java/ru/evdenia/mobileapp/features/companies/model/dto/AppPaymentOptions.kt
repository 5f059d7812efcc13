/*
 * Holds all inputs for one payment: order, amount, keys, customer, line items and account ids. It
 * is Serializable, with items in a concrete, itself Serializable ArrayList.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

data class AppPaymentOptions(
    val orderId: String,
    val amount: BigDecimal,
    val paymentName: String,
    val paymentDescription: String,
    val isRecurrentPayment: Boolean = false,
    val email: String,
    val customerKey: String,
    val terminalKey: String,
    val publicKey: String,
    val paymentItems: ArrayList<AppPaymentItem>,
    val headCompanyId: String,
    val accountId: String
) : Serializable
