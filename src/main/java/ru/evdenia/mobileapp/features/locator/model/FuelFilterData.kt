package ru.evdenia.mobileapp.features.locator.model

/**
 * A fuel the points can be filtered by; built from the fuel entries of ServiceFilterDto.
 */
data class FuelFilterData(
    val id: Int,
    val name: String
)
