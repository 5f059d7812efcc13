/*
 * Builds one car line from the color, the brand and model, and the plate.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

data class AboutCarDto(
    val brandAndModel: String,
    val colorCar: String,
    val licencePlateNumber: String
) {
    fun getText(): String = "$colorCar $brandAndModel · $licencePlateNumber"
}
