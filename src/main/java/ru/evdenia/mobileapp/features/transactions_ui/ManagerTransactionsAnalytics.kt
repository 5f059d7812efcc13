/*
 * Serializable value holding three counts, a total of funds, five separate figures each kept as a
 * pair of BigDecimals, and a reassignable pair of dates.
 */
package ru.evdenia.mobileapp.features.transactions_ui

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class ManagerTransactionsAnalytics(
    val count: Int,
    val billsCount: Int,
    val suspiciousCount: Int,
    val allFunds: BigDecimal,
    val fuelFunds: Pair<BigDecimal, BigDecimal>,
    val servicesFunds: Pair<BigDecimal, BigDecimal>,
    val visaFunds: Pair<BigDecimal, BigDecimal>,
    val writeOff: Pair<BigDecimal, BigDecimal>,
    val fines: Pair<BigDecimal, BigDecimal>,
    var dates: Pair<Date, Date>,
) : Serializable
