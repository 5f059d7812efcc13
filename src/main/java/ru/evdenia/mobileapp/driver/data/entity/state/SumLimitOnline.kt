/*
 * Holds a limit's size, spent amount and balance as nullable BigDecimals, with unit and period.
 */
package ru.evdenia.mobileapp.driver.data.entity.state

import java.math.BigDecimal

class SumLimitOnline(
    val size: BigDecimal?,
    val spendSize: BigDecimal?,
    val unit: String?,
    val period: Int,
    val balance: BigDecimal?,
    val isUniversal: Boolean
)
