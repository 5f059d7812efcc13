/*
 * Serializable category entry with a code, a name and a required sum; the amount and its unit may
 * both be null.
 */
package ru.evdenia.mobileapp.features.transactions_ui

import java.io.Serializable
import java.math.BigDecimal

data class EmployeeTransactionsCategories(
    val code: Int,
    val name: String,
    val amount: BigDecimal?,
    val amountUnit: String?,
    val sum: BigDecimal
) : Serializable
