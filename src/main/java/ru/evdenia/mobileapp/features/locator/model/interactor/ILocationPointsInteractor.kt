/*
 * Contract for fetching locator points that match a search filter, either in normal or transposed
 * form, or a single point by locale and id.
 */
package ru.evdenia.mobileapp.features.locator.model.interactor

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

/**
 * Интерфейс получения двнных с сервиса (Репозиторий локаций)
 */
interface ILocationPointsInteractor {
    /** Загрузка локаций */
    suspend fun loadLocationPoints(filter: SearchPointFilter): List<Point>
    suspend fun loadLocationPointsTransposed(filter: SearchPointFilter): List<Point>
    suspend fun getSinglePointById(locale: String, id: String): Point
}
