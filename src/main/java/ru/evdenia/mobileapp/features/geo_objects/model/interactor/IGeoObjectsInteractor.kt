/*
 * Declares the contract for geographic lookups: suspend searches for places, cities and postcode
 * descriptions, plus selectPlace and selectCity, which take a chosen result. The two Flow
 * properties give collectors a stream of selected places and selected cities.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.interactor

import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget

interface IGeoObjectsInteractor {
    val selectPlacePublisher: Flow<SearchPlaceData>
    val selectCityPublisher: Flow<SearchCityResult>

    suspend fun searchPlaces(text: String, point: SearchTargetPoint?): List<SearchPlaceData>
    suspend fun getPostCodeDescription(postCode: String): String
    /**
     * The SearchTarget argument lets one method serve both the CARGO and CARD_ORDER city searches.
     */
    suspend fun searchCity(query: String, searchTarget: SearchTarget): List<SearchCityResult>
    suspend fun selectPlace(place: SearchPlaceData)
    suspend fun selectCity(searchCityResult: SearchCityResult)
}
