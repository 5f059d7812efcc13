/*
 * Builds a fresh map of transaction filter parameters on each call, with most filters empty,
 * isOnlySusp set to false, format set to JSON and refresh set to 1.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper
import ru.evdenia.mobileapp.utils.formatToSimpleDateFullYearString
import java.util.Date

object FilterHelper {
    /**
     * The date range runs from the first day of the current month up to today, and both ends are
     * computed each time this is called, so every caller gets its own map to edit.
     */
    fun getTransactionFilters(): HashMap<String, String> = hashMapOf(
        "regions" to "",
        "services" to "",
        "brands" to "",
        "products" to "",
        "transactionTypes" to "",
        "isOnlySusp" to "false",
        "sumMin" to "",
        "sumMax" to "",
        "amountMin" to "",
        "amountMax" to "",
        "priceMin" to "",
        "priceMax" to "",
        "cars" to "",
        "employees" to "",
        "departments" to "",
        "format" to "JSON",
        "isHeld" to "",
        "refresh" to "1",
        "dateStart" to DayDateHelper.firstDayOfMonth.formatToSimpleDateFullYearString(),
        "dateEnd" to Date().formatToSimpleDateFullYearString(),
    )
}
