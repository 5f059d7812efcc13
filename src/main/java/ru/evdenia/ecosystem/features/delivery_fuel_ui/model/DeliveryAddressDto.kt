/*
 * Joins city and address with a comma, and a null field prints as "null".
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

data class DeliveryAddressDto(
    val city: String?,
    val address: String?
) {
    fun getText(): String = "$city, $address"
}
