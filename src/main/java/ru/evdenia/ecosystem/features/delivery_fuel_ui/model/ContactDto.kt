/*
 * Formats the contact name and the phone, putting +7 before the phone.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

data class ContactDto(
    val contactPerson: String,
    val phone: String
) {
    fun getText(): String = "$contactPerson, +7 $phone"
}
