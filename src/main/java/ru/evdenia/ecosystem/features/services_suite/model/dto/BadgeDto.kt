/*
 * Holds badge text, colors and icon id as a Serializable value, with the image URL built by
 * appending the icon id to a fixed base.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import java.io.Serializable

data class BadgeDto(
    val text: String,
    val backgroundColor: String,
    val textColor: String,
    val iconId: String,
) : Serializable {

    val imageUrl: String
        get() {
            return "https://cms.fuelservice.example/assets/" + iconId
        }
}
