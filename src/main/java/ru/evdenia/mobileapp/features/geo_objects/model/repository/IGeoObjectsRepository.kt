/*
 * Defines data access for geographic lookups: server-side city searches for general and card-order
 * use, postcode description lookup, and place search that returns MapKit GeoObjects near an
 * optional target point.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.repository

import com.yandex.mapkit.GeoObject
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CardOrderCityGeoObjectDto
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CityGeoObjectDto

interface IGeoObjectsRepository {
    suspend fun searchCity(query: String): List<CityGeoObjectDto>
    suspend fun searchCityForCardOrder(query: String): List<CardOrderCityGeoObjectDto>
    suspend fun getPostCodeDescription(postCode: String): String

    suspend fun searchPlaces(
        text: String,
        targetPoint: SearchTargetPoint?,
    ): List<GeoObject>
}
