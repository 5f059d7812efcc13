/*
 * Wraps the location points repository so that every call runs on the IO dispatcher. Each method
 * switches context with withContext, calls the matching repository method with its arguments
 * unchanged, and returns that result to the suspended caller.
 */
package ru.evdenia.mobileapp.features.locator.model.interactor.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository

class LocationPointsInteractor(
    private val locationPointsRepository: ILocationPointsRepository
) : ILocationPointsInteractor {

    private val cachedLocationPoints: MutableList<Point> = mutableListOf()

    override suspend fun loadLocationPoints(
        filter: SearchPointFilter
    ): List<Point> {
        // withContext suspends the caller until the repository call finishes and rethrows any
        // exception it throws, so failures reach the caller unchanged.
        return withContext(Dispatchers.IO) {
            locationPointsRepository.loadLocationPoints(filter = filter)
        }
    }

    override suspend fun loadLocationPointsTransposed(
        filter: SearchPointFilter,
    ): List<Point> {
        return withContext(Dispatchers.IO) {
            locationPointsRepository.loadLocationPointsTransposed(filter = filter)
        }
    }

    override suspend fun getSinglePointById(
        locale: String,
        id: String
    ): Point {
        // The non-null Point return type means the repository cannot hand back null for an unknown
        // id.
        return withContext(Dispatchers.IO) {
            locationPointsRepository.getSinglePointById(locale = locale, id = id)
        }
    }
}
