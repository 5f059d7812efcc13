/*
 * Holds one promotional banner. The image URL is a fixed asset path plus imageId, and a banner
 * without dateEnd never counts as expired.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import java.util.Date

data class ServicePromotionalBanner(
    val title:String?,
    val dateStart:Date?,
    val dateEnd: Date?,
    val imageId: String?,
    val backgroundColor: String?,
    val description: String?
) {

    fun getImageUrl(): String {
        return "https://cms.fuelcard.example/assets/" + imageId
    }

    fun eventExpired(): Boolean = dateEnd?.let { Date().after(it) } ?: false
}
