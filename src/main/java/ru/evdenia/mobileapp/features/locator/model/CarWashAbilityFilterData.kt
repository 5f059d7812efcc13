package ru.evdenia.mobileapp.features.locator.model

/**
 * A car wash ability the points can be filtered by.
 */
data class CarWashAbilityFilterData(
    val id: Int,
    val name: String
)
