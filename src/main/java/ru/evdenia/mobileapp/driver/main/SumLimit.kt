/*
 * Immutable holder of a limit's size, unit, period and universal flag.
 */
package ru.evdenia.mobileapp.driver.main

import java.math.BigDecimal

class SumLimit(
    val size: BigDecimal,
    val unit: String,
    val period: Int,
    val isUniversal: Boolean
)
