/*
 * Serializable view data for one limit that derives an unlimited flag and the unspent share of the
 * size as a percentage.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.limits

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class LimitViewData(

    val name: String,

    val size: BigDecimal,

    val spentSize: BigDecimal,

    val periodId: Int,

    val unitName: String,

    val commonLimitId: Long,

    val isIndividual: Boolean,

    val onlineWalletBalance: BigDecimal?,

    val id: Long? = null,

    ): Serializable {

    /**
     * Any size of 999999 or more counts as unlimited.
     */
    val isUnlimited
        get() = size >= BigDecimal(999999)

    val remnantsPercent: BigDecimal
        get() = if (size.compareTo(BigDecimal(0)) == 0) {
            BigDecimal(0)
        } else {
            size
                .minus(spentSize)
                .divide(size, 2, RoundingMode.HALF_UP)
                .times(BigDecimal(100))
        }
}
