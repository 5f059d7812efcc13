/*
 * Immutable holder pairing a limit's size with its spent amount and balance, plus unit, period and
 * universal flag.
 */
package ru.evdenia.mobileapp.driver.main

import java.math.BigDecimal

class SumLimitOnline(
    val size: BigDecimal,
    val spendSize: BigDecimal,
    val unit: String,
    val period: Int,
    val balance: BigDecimal,
    val isUniversal: Boolean
)
