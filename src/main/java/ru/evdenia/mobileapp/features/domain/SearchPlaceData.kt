/*
 * Place search result with title, description and nullable coordinates; Serializable.
 */
package ru.evdenia.mobileapp.features.domain

import java.io.Serializable

data class SearchPlaceData(
    val title: String,
    val description: String,
    val latitude: Double?,
    val longitude: Double?
) : Serializable
