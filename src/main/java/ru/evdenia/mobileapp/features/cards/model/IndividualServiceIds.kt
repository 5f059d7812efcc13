/*
 * Holds fixed service ids; values gathers the three Long ids, leaving out the Int
 * ICE_FREE_SERVICE_ID.
 */
package ru.evdenia.mobileapp.features.cards.model

object IndividualServiceIds {
    val CAR_WASH = 25L
    val ICE_FREE_SERVICE_ID = 64
    val RELATED_PRODUCT = 2000L
    val TIRE_SERVICE = 83L

    val values = listOf<Long>(
        CAR_WASH,
        RELATED_PRODUCT,
        TIRE_SERVICE
    )
}
