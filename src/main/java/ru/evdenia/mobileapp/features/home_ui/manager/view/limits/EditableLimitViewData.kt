/*
 * Describes one editable limit with a size, period id, unit name and ids, plus a derived unlimited
 * flag.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view.limits

import java.io.Serializable
import java.math.BigDecimal

data class EditableLimitViewData(
    val name: String,
    val size: BigDecimal,
    val periodId: Int,
    val unitName: String,
    val commonLimitId: Long,
    val isIndividual: Boolean,
    val id: Long,
) : Serializable {
    /**
     * Computed on each read, so it is not part of equals or of serialized state. A size of 999999
     * or more counts as unlimited, while 999998.99 does not.
     */
    val isUnlimited get() = size >= BigDecimal(999999)
}
