/*
 * Runs map point lookups off the caller's thread by delegating to the repository inside the
 * configured dispatcher.
 */
package ru.evdenia.mobileapp.features.map.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.map.model.repository.IMapRepository

internal class MapInteractor(
    private val mapRepository: IMapRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IMapInteractor {

    override suspend fun getSinglePointById(
        locale: String,
        id: String
    ): Point {
        // withContext suspends the caller until the repository returns, then hands back its Point
        // or rethrows its exception.
        return withContext(defaultDispatcher) {
            mapRepository.getSinglePointById(locale = locale, id = id)
        }
    }
}
