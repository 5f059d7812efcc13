package ru.evdenia.mobileapp.features.locator.model

/**
 * A car wash service the points can be filtered by.
 */
data class CarWashServiceFilterData(
    val id: Int,
    val name: String
)
