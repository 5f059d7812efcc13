// Stand-in for the map SDK's com.yandex.mapkit basics (not served by any registry): called members only.
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.geometry.Geometry

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}

data class ScreenPoint(val x: Float, val y: Float)

/** A found place: what the search stand-in returns for a registered place. */
class GeoObject(val name: String?, val descriptionText: String?, val geometry: List<Geometry>)

class MapKit internal constructor() {
    var started = false
        private set

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /** The traffic layer over a map window; the stand-in draws no traffic, it keeps the visibility. */
    fun createTrafficLayer(mapWindow: com.yandex.mapkit.mapview.MapWindow) = com.yandex.mapkit.traffic.TrafficLayer()
}

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    /** Like the SDK, the key may be set only once; a second call throws AssertionError. */
    @JvmStatic
    fun setApiKey(key: String) {
        if (apiKey != null) throw AssertionError("API key is already set")
        apiKey = key
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit()
    }

    @JvmStatic
    fun getInstance(): MapKit = instance ?: MapKit().also { instance = it }
}
