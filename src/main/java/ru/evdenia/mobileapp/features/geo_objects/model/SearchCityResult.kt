/*
 * City search result that gives callers one shape, whichever of two DTO types the companion's
 * mapFrom overloads start from.
 */
package ru.evdenia.mobileapp.features.geo_objects.model

import ru.evdenia.mobileapp.features.geo_objects.model.dto.CardOrderCityGeoObjectDto
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CityGeoObjectDto

data class SearchCityResult(
    val id: String,
    val name: String,
    val region: String,
    val country: String
) {

    companion object {
        /**
         * orEmpty turns a missing cityKladrId, regionWithType or country into an empty string, so
         * the result holds no nulls.
         */
        fun mapFrom(geoObject: CityGeoObjectDto) : SearchCityResult =
            SearchCityResult(
                id = geoObject.cityKladrId.orEmpty(),
                name = geoObject.cityName,
                region = geoObject.regionWithType.orEmpty(),
                country = geoObject.country.orEmpty(),
            )

        /**
         * This DTO has no country to map, so country is always an empty string here.
         */
        fun mapFrom(geoObject: CardOrderCityGeoObjectDto) : SearchCityResult =
            SearchCityResult(
                id = geoObject.id,
                name = geoObject.name,
                region = geoObject.region,
                country = ""
            )
    }
}
