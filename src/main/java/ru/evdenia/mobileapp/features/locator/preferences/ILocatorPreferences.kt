/*
 * Declares one nullable, read-write property holding the last card number.
 */
package ru.evdenia.mobileapp.features.locator.preferences

interface ILocatorPreferences {
    var lastCardNumber: String?
}
