/*
 * Runs geo lookups through the repository and maps the results into domain types. Chosen cities
 * and places are broadcast on shared flows. searchCity picks the repository call by SearchTarget
 * and, like getPostCodeDescription, moves to the injected dispatcher. searchPlaces runs in the
 * caller's context.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult
import ru.evdenia.mobileapp.features.geo_objects.model.repository.IGeoObjectsRepository
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget

class GeoObjectsInteractor(
    private val geoObjectsRepository: IGeoObjectsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IGeoObjectsInteractor {

    /**
     * Both flows use default settings: no replay and no buffer. emit suspends until every current
     * collector takes the value, and a value emitted while nothing collects is lost.
     */
    override val selectCityPublisher = MutableSharedFlow<SearchCityResult>()
    override val selectPlacePublisher = MutableSharedFlow<SearchPlaceData>()

    override suspend fun searchCity(
        query: String,
        searchTarget: SearchTarget
    ): List<SearchCityResult> = withContext(defaultDispatcher) {
        // Both branches end in SearchCityResult through mapFrom overloads, so callers get one type
        // for either target.
        val result = when (searchTarget) {
            SearchTarget.CARGO -> {
                geoObjectsRepository
                    .searchCity(query)
                    .map { dto -> SearchCityResult.mapFrom(dto) }
            }

            SearchTarget.CARD_ORDER -> {
                geoObjectsRepository
                    .searchCityForCardOrder(query)
                    .map { dto -> SearchCityResult.mapFrom(dto) }
            }
        }
        // For either target, entries whose mapped id is empty are dropped.
        result.filter { it.id.isNotEmpty() }
    }

    override suspend fun selectCity(cityGeoObject: SearchCityResult) {
        selectCityPublisher.emit(cityGeoObject)
    }

    override suspend fun searchPlaces(text: String, point: SearchTargetPoint?): List<SearchPlaceData> {
        // A null name or description becomes an empty string. Coordinates come only from the first
        // geometry entry, and both stay null when its point is null.
        return geoObjectsRepository
            .searchPlaces(text,point)
            .map { dto -> SearchPlaceData(
                title = dto.name ?: "",
                description = dto.descriptionText ?: "",
                latitude = dto.geometry[0].point?.latitude,
                longitude = dto.geometry[0].point?.longitude
            ) }
    }

    override suspend fun selectPlace(place: SearchPlaceData) {
        selectPlacePublisher.emit(place)

    }

    override suspend fun getPostCodeDescription(postCode: String): String {
        return withContext(defaultDispatcher) {
            geoObjectsRepository.getPostCodeDescription(postCode)
        }
    }

}
