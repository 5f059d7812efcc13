/*
 * Immutable minimum and maximum fuel prices, compared by value.
 */
package ru.evdenia.mobileapp.driver.data.entity

data class SelectedFuelPrice(
    val minPrice: Double,
    val maxPrice: Double
)
