/*
 * Maps "руб", "rur" or "руб." in any letter case to the ruble sign and returns any other input
 * unchanged.
 */
package ru.evdenia.mobileapp.features.core_ui.utils.text

object CurrencyTextUtils {
    fun tryGetCurrencySymbol(s: String) : String {
        val currentCurrency = s.lowercase()
        return when {
            currentCurrency == "руб" -> "₽"
            currentCurrency == "rur" -> "₽"
            currentCurrency == "руб." -> "₽"
            else -> s
        }
    }
}
