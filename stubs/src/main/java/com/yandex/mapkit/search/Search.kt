// Stand-in for the map SDK's com.yandex.mapkit.search (not served by any registry): called members only,
// plus PlaceRegistry, where a test or run registers the places the online search can find.
package com.yandex.mapkit.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.Error

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

enum class SearchType(val value: Int) { NONE(0), GEO(1), BIZ(2) }

class SearchOptions {
    /** Bit mask of [SearchType] values; 0 searches every type. */
    var searchTypes: Int = SearchType.NONE.value
}

class GeoObjectCollection(val children: List<Item>) {
    class Item(val obj: GeoObject?)
}

class Response(val collection: GeoObjectCollection)

class Session internal constructor() {
    interface SearchListener {
        fun onSearchResponse(response: Response)
        fun onSearchError(error: Error)
    }

    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

/** The places the search stand-in knows; nothing is found unless registered here. */
object PlaceRegistry {
    class Place(val name: String, val description: String?, val point: Point, val type: SearchType)

    private val places = mutableListOf<Place>()

    /** When set, every search reports this error instead of results. */
    @Volatile
    var failure: Error? = null

    @JvmStatic
    @JvmOverloads
    fun register(name: String, point: Point, description: String? = null, type: SearchType = SearchType.GEO) {
        synchronized(places) { places += Place(name, description, point, type) }
    }

    @JvmStatic
    fun clear() {
        synchronized(places) { places.clear() }
        failure = null
    }

    /** Places whose name or description holds every word of [text], nearest to [near] first. */
    internal fun find(text: String, near: Point?, types: Int, limit: Int): List<Place> {
        val words = text.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        val matches = synchronized(places) { places.toList() }.filter { place ->
            val haystack = (place.name + " " + (place.description ?: "")).lowercase()
            (types == 0 || types and place.type.value != 0) && words.all { it in haystack }
        }
        return (if (near == null) matches else matches.sortedBy { Geo.distance(near, it.point) }).take(limit)
    }
}

class SearchManager internal constructor(val type: SearchManagerType) {
    /** Answers on the main thread, unless the session is cancelled first. */
    fun submit(text: String, geometry: Geometry, options: SearchOptions, listener: Session.SearchListener): Session {
        val session = Session()
        val error = PlaceRegistry.failure
        val found = PlaceRegistry.find(text, geometry.point, options.searchTypes, RESULTS_PAGE)
        Handler(Looper.getMainLooper()).post {
            if (session.isCancelled) return@post
            if (error != null) {
                listener.onSearchError(error)
            } else {
                val items = found.map {
                    GeoObjectCollection.Item(GeoObject(it.name, it.description, listOf(Geometry.fromPoint(it.point))))
                }
                listener.onSearchResponse(Response(GeoObjectCollection(items)))
            }
        }
        return session
    }

    private companion object {
        const val RESULTS_PAGE = 10
    }
}

object SearchFactory {
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun getInstance(): SearchFactory = this

    fun createSearchManager(type: SearchManagerType): SearchManager = SearchManager(type)
}
