/*
 * Declares suspend loads of location points: a filtered list, a transposed filtered list, and one
 * point fetched by locale and id.
 */
package ru.evdenia.mobileapp.features.locator.model.repository

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

interface ILocationPointsRepository {
    suspend fun loadLocationPoints(filter: SearchPointFilter): List<Point>
    suspend fun loadLocationPointsTransposed(filter: SearchPointFilter): List<Point>
    suspend fun getSinglePointById(
        locale: String,
        id: String,
    ): Point
}
