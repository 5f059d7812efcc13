package ru.evdenia.mobileapp.features.domain

import java.io.Serializable

/**
 * The point a place search is centred on. Serializable so it can go into a Bundle.
 */
data class SearchTargetPoint(
    val latitude: Double,
    val longitude: Double
) : Serializable
