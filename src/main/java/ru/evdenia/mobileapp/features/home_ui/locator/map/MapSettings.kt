/*
 * Holds two map display switches and is compared by value as a data class.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.map

data class MapSettings(
    val isTrafficModeEnabled: Boolean,
    val showScaleButtons: Boolean
)
