/*
 * Holds the detail-screen data for one service, mapped from a CMS response, and derives its image
 * address from the stored image id.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

data class DetailServiceDto(
    val id: String,
    val shouldConnectService: Boolean,
    val title: String,
    val description: String?,
    val advantagesTitle: String?,
    val advantages: List<String>,
    val imageId: String?,
    val backgroundColor: String?,
    val badge: BadgeDto?,
    val banner: ServicePromotionalBanner?,
    val stepsConnection: List<StepConnectionDto>?,
) {
    /**
     * Recomputed on each access by appending imageId to a fixed CMS assets path.
     */
    val imageUrl: String
        get() = "https://cms.fuelapp.example/assets/$imageId"
}
