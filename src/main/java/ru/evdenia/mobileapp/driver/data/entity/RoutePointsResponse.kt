/*
 * Holds groups of nearest points plus the ids of recommended ones.
 */
package ru.evdenia.mobileapp.driver.data.entity

class RoutePointsResponse(
    val nearestPointsList: List<List<Point>>,
    val recommendedPointIdsList: List<String>
) {
}
