/*
 * Serializable group of limits: a name, an online flag, the additional limits and an optional
 * total limit.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.limits

import java.io.Serializable

data class LimitGroupViewData(
    val name: String,
    val isOnline: Boolean,
    val additionalLimits: List<LimitViewData>,
    val totalLimit: LimitViewData? = null
) : Serializable
