/*
 * Fetches one map point from the API, routing the call through the shared error factory.
 */
package ru.evdenia.mobileapp.features.map.model.repository

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.map.model.data_source.IMapApi

internal class MapRepository(
    private val mapApi: IMapApi,
    private val errorFactory: ICommonErrorFactory
) : IMapRepository {

    override suspend fun getSinglePointById(
        locale: String,
        id: String
    ): Point {
        // Whatever executeSuspend does with a failed request determines what callers of this
        // method receive.
        return errorFactory.executeSuspend {
            mapApi.getSinglePointById(locale = locale, id = id)
        }
    }
}
