/*
 * Serializable pair of a nullable sum and a restricted flag.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.limits

import java.io.Serializable
import java.math.BigDecimal

data class AvailableSumDto(
    val sum: BigDecimal?,
    val restricted: Boolean
) : Serializable
