/*
 * Looks up geographic data from two sources. City, card-order city and postcode queries go to
 * IGeoObjectsApi, each wrapped in errorFactory.executeSuspend. Free-text place search runs on the
 * online MapKit search manager. searchCity and searchPlaces both use the device's last
 * network-provider location when fine or coarse location permission is granted. searchPlaces turns
 * MapKit's callback API into a suspend call and keeps the live session and continuation in two
 * mutable fields, so each new search can cancel the one still running.
 */
package ru.evdenia.mobileapp.features.geo_objects.model.repository

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.runtime.Error
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.IGeoObjectsApi
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.request.FromLocationData
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.request.SearchGeoObjectRequest
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CardOrderCityGeoObjectDto
import ru.evdenia.mobileapp.features.geo_objects.model.dto.CityGeoObjectDto
import ru.evdenia.mobileapp.features.utils.debug
import kotlin.coroutines.resumeWithException

class GeoObjectsRepository(
    private val geoObjectsApi: IGeoObjectsApi,
    private val locationManager: LocationManager,
    private val errorFactory: ICommonErrorFactory
) : IGeoObjectsRepository {

    /**
     * The MapKit session of the latest searchPlaces call, kept so that the next call can cancel
     * it.
     */
    private var currentSearchSession: Session? = null
    /**
     * The continuation the latest searchPlaces call is suspended on, kept so that the next call
     * can cancel it.
     */
    private var currentSearchContinuation: CancellableContinuation<List<GeoObject>>? = null

    override suspend fun searchCity(query: String): List<CityGeoObjectDto> {
        // The location is optional. With no permission or no cached fix, fromLocation is null and
        // the request carries only the query and type.
        val lastLocation = getLastKnownLocation()

        val fromLocationData = lastLocation?.let { FromLocationData(it.latitude, it.longitude) }
        val searchGeoObjectRequest = SearchGeoObjectRequest(
            query = query,
            type = "city",
            fromLocation = fromLocationData
        )
        return errorFactory.executeSuspend { geoObjectsApi.searchCity(searchGeoObjectRequest) }
    }

    override suspend fun searchCityForCardOrder(query: String): List<CardOrderCityGeoObjectDto> {

        // Card-order city search asks the API for at most 15 results.
        return errorFactory.executeSuspend {
            geoObjectsApi.searchCityForCardOrder(
                query = query,
                limit = 15,
            )
        }
    }

    override suspend fun getPostCodeDescription(index: String): String {
        return errorFactory.executeSuspend {
            geoObjectsApi.getPostIndexDescription(index)
        }
    }

    override suspend fun searchPlaces(
        text: String,
        targetPoint: SearchTargetPoint?
    ): List<GeoObject> {
        // Cancel the earlier session and continuation first, so results of a superseded query are
        // not delivered and the older caller's coroutine ends with cancellation.
        currentSearchSession?.cancel()
        currentSearchContinuation?.cancel()

        // The point is chosen in order: the explicit targetPoint, then the last known location,
        // then the fixed fallback. For example, a null targetPoint with no permission granted
        // gives 55.752220, 37.615560.
        val point: SearchTargetPoint = targetPoint ?: getLastKnownLocation()?.let {
            SearchTargetPoint(
                latitude = it.latitude,
                longitude = it.longitude
            )
        } ?: run {
            // Fallback when no location is known: Moscow city centre
            SearchTargetPoint(
                latitude = 55.752220,
                longitude = 37.615560
            )
        }

        // Suspends until one of the listener callbacks below resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            currentSearchContinuation = continuation
            val options = SearchOptions().apply {
                // Restricts the MapKit search to the GEO search type.
                searchTypes = (SearchType.GEO.value)
            }
            currentSearchSession = SearchFactory.getInstance()
                .createSearchManager(SearchManagerType.ONLINE)
                .submit(text, Geometry.fromPoint(Point(point.latitude, point.longitude)), options,
                    object : Session.SearchListener {
                        override fun onSearchResponse(p0: Response) {
                            // mapNotNull drops child items that carry no GeoObject. The
                            // onCancellation lambda only logs when the coroutine was already
                            // cancelled before the value arrived.
                            continuation.resume(p0.collection.children.mapNotNull { it.obj }) { throwable ->
                                debug(throwable)
                            }
                        }

                        override fun onSearchError(p0: Error) {
                            // A search failure reaches the caller as an exception. The MapKit
                            // error itself is only logged.
                            continuation.resumeWithException(Throwable(""))
                            debug(p0)
                        }
                    })
        }
    }

    /**
     * Either FINE or COARSE must be granted. If not, null is returned without querying
     * LocationManager.
     */
    private fun getLastKnownLocation(): Location? {
        val permissionAccessCoarseLocationApproved =
            ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        App.get(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        return if (permissionAccessCoarseLocationApproved) {
            // Only the network provider's cached fix is read, and no fresh location is requested.
            // The result is null when that provider has no fix.
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } else null
    }
}
