/*
 * Loads points for the locator, either as a ready list from the API or from a column-oriented JSON
 * response that is rebuilt into Point objects. Both list methods turn the SearchPointFilter into a
 * request map with getRequestMap before calling the API. The single-point lookup passes locale and
 * id straight through.
 */
package ru.evdenia.mobileapp.features.locator.model.repository.impl

import org.json.JSONArray
import org.json.JSONObject
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointsApi
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository

class LocationPointsRepository(private val locationPointsApi: ILocationPointsApi) :
    ILocationPointsRepository {

    override suspend fun loadLocationPoints(filter: SearchPointFilter): List<Point> {
        return locationPointsApi.getLocationPointList(filter.getRequestMap())
    }

    override suspend fun loadLocationPointsTransposed(filter: SearchPointFilter): List<Point> {
        // A missing body becomes an empty string, and JSONObject throws a JSONException on it, so
        // an empty response fails rather than yielding an empty list.
        val resultEntity = locationPointsApi.getLocationPointsTransposed(filter.getRequestMap()).body()?.string().orEmpty()
        // The response holds one array per field; index i of every array describes the same point
        return JSONObject(resultEntity).let { obj: JSONObject ->
            val ids: JSONArray = obj.getJSONArray("id")
            // getJSONArray throws if a key is absent, so every column must be present even when
            // there are no points.
            val abilityPPay: JSONArray = obj.getJSONArray("abilityPPay")
            val abilityRefuelAtTRK: JSONArray = obj.getJSONArray("abilityRefuelAtTRK")
            val propertiesTypes: JSONArray = obj.getJSONArray("propertiesTypeArray")
            val enabled: JSONArray = obj.getJSONArray("enabled")
            val latitudes: JSONArray = obj.getJSONArray("latitude")
            val longitudes: JSONArray = obj.getJSONArray("longitude")
            obj.getInt("size")
            // The point count comes from the id column. Every other column must have at least this
            // many entries, or the indexed getters throw.
            val count: Int = ids.length()
            val points = mutableListOf<Point>()
            for (i in 0 until count) {
                val latitude = latitudes.getDouble(i)
                val longitude = longitudes.getDouble(i)
                val pointId = ids.getString(i)
                // A point with latitude 95.0 or longitude -200.0 is reported through
                // trackThrowable and skipped. The rest are kept, so the result can be shorter than
                // count.
                if (!(-90.0 <= latitude && latitude <= 90.0) || !(-180.0 <= longitude && longitude <= 180.0)) {
                    trackThrowable(IllegalStateException("Illegal points coordinates $pointId lng = $longitude | lat = $latitude"))
                    continue
                }
                val point = Point()
                point.id = pointId
                point.latitude = latitude
                point.longitude = longitude
                // Each point has its own nested array of integer property types, copied into a new
                // list.
                val typesArray = propertiesTypes.getJSONArray(i)
                point.properties = mutableListOf<Int>().also { propertyList ->
                    val arrayLength: Int = typesArray.length()
                    for (j in 0 until arrayLength) {
                        propertyList.add(typesArray.getInt(j))
                    }
                }
                // The flags are read at the same index i, which ties them to the point built in
                // this pass.
                point.abilityPPay = abilityPPay.getBoolean(i)
                point.abilityRefuelAtTRK = abilityRefuelAtTRK.getBoolean(i)
                point.enabled = enabled.getBoolean(i)
                points.add(point)
            }
            return@let points
        }

    }

    override suspend fun getSinglePointById(locale: String, id: String): Point {
        return locationPointsApi.getSinglePointById(locale, id)
    }

}
