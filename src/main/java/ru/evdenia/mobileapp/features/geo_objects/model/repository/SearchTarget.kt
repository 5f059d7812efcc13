/*
 * Lists the two contexts a city search can serve: cargo and card order.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.repository

enum class SearchTarget {
    CARGO,
    CARD_ORDER
}
