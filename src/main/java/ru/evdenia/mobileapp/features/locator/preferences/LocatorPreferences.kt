/*
 * Stores the last card number in the given SharedPreferences under one fixed key, and reading
 * returns null when nothing has been stored.
 */
package ru.evdenia.mobileapp.features.locator.preferences

import android.content.SharedPreferences

class LocatorPreferences(
    private val sharedPreferences: SharedPreferences
) : ILocatorPreferences {

    override var lastCardNumber: String?
        get() = sharedPreferences.getString(LAST_CARD_NUMBER, null)
        set(cardNumber) {
            // apply() writes in the background without blocking, and storing a null card number
            // removes the key.
            sharedPreferences.edit().putString(LAST_CARD_NUMBER, cardNumber).apply()
        }

    companion object {
        private const val LAST_CARD_NUMBER = "LAST_CARD_NUMBER"
    }
}
