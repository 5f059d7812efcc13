// Stand-in for the map SDK's com.yandex.mapkit.map.Map (not served by any registry): called members only.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapWindow
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

fun interface MapLoadedListener {
    fun onMapLoaded()
}

/**
 * Holds the camera and the map objects. Nothing is drawn; the camera is stored as given (animated
 * moves land at once), and the load listener fires once the owning MapView has started.
 */
class Map internal constructor(private val window: MapWindow) {
    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    val mapObjects: MapObjectCollection = MapObjectCollection(this, null)
    internal val clusterCollections = mutableListOf<ClusterizedPlacemarkCollection>()

    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    var isLoaded = false
        private set
    private var mapLoadedListener: MapLoadedListener? = null

    fun move(position: CameraPosition) {
        cameraPosition = position
        clusterCollections.forEach { it.recluster() }
    }

    fun move(position: CameraPosition, animation: Animation, callback: CameraCallback?) {
        move(position)
        callback?.onMoveFinished(true)
    }

    /** Fires at once when the map has already loaded, else when it loads. */
    fun setMapLoadedListener(listener: MapLoadedListener?) {
        mapLoadedListener = listener
        if (isLoaded) listener?.onMapLoaded()
    }

    internal fun load() {
        if (isLoaded) return
        isLoaded = true
        mapLoadedListener?.onMapLoaded()
    }

    /** The position that fits the box into the window (the current zoom when the window has no size). */
    fun cameraPosition(box: BoundingBox): CameraPosition {
        val x1 = Mercator.x(box.southWest.longitude)
        val x2 = Mercator.x(box.northEast.longitude)
        val y1 = Mercator.y(box.southWest.latitude)
        val y2 = Mercator.y(box.northEast.latitude)
        val center = Mercator.point((x1 + x2) / 2, (y1 + y2) / 2)
        val width = window.width().toDouble()
        val height = window.height().toDouble()
        val dx = max(x1, x2) - min(x1, x2)
        val dy = max(y1, y2) - min(y1, y2)
        val zoom = if (width <= 0 || height <= 0) {
            cameraPosition.zoom
        } else {
            val scale = min(if (dx > 0) width / dx else Double.MAX_VALUE, if (dy > 0) height / dy else Double.MAX_VALUE)
            (ln(scale) / ln(2.0)).coerceIn(MIN_ZOOM, MAX_ZOOM).toFloat()
        }
        return CameraPosition(center, zoom, 0f, 0f)
    }

    companion object {
        internal const val MIN_ZOOM = 0.0
        internal const val MAX_ZOOM = 21.0
    }
}

/** Web Mercator, in pixels of a 256 px world at zoom 0. */
internal object Mercator {
    private const val WORLD = 256.0

    fun x(longitude: Double) = (longitude + 180.0) / 360.0 * WORLD

    fun y(latitude: Double): Double {
        val sin = Math.sin(Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878)))
        return (0.5 - ln((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD
    }

    fun point(x: Double, y: Double): Point {
        val longitude = x / WORLD * 360.0 - 180.0
        val n = Math.PI - 2.0 * Math.PI * y / WORLD
        val latitude = Math.toDegrees(Math.atan(Math.sinh(n)))
        return Point(latitude, longitude)
    }

    fun scale(zoom: Float) = Math.pow(2.0, zoom.toDouble())
}
