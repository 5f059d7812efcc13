/*
 * Holds a spending limit as a BigDecimal size with unit, period and universal flag.
 */
package ru.evdenia.mobileapp.driver.data.entity.state

import java.math.BigDecimal

class SumLimit(
    val size: BigDecimal,
    val unit: String?,
    val period: Int,
    val isUniversal: Boolean
)
