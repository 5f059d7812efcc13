/*
 * Formats the fuel type and the whole-number volume with a fixed unit suffix.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

data class TypeAndVolumeFuelDto(
    val typeFuel: String,
    val volumeFuel: Int
) {
    fun getText(): String = "$typeFuel · $volumeFuel л"
}
