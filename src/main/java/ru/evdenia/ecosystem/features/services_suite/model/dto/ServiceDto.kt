/*
 * Holds the list-level data for one service, including the screen type used to open it.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

data class ServiceDto(
    val id: String,
    val transitId: String?,
    val shouldConnectService: Boolean,
    val title: String,
    val imageId: String?,
    val typeScreen: TypeScreenDto,
    val backgroundColor: String?,
    val badge: BadgeDto?,
) {
    /**
     * Recomputed on each access from imageId.
     */
    val imageUrl: String
        get() = "https://cms.fuelapp.example/assets/$imageId"
}
