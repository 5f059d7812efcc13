/*
 * Serializable value holding a transaction count, a total sum, a list of category entries and a
 * reassignable pair of dates.
 */
package ru.evdenia.mobileapp.features.transactions_ui

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class EmployeeTransactionsAnalytics(
    val countTotal: Int,
    val sumTotal: BigDecimal,
    val categories: List<EmployeeTransactionsCategories>,
    var dates: Pair<Date, Date>,
) : Serializable
