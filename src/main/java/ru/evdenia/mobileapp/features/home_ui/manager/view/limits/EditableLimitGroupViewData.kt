/*
 * Holds a named limit group: its additional limits plus an optional total limit that defaults to
 * null.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view.limits

import java.io.Serializable

data class EditableLimitGroupViewData(
    val name: String,
    val additionalLimits: List<EditableLimitViewData>,
    val totalLimit: EditableLimitViewData? = null,
) : Serializable {}
