// Stand-in for the map SDK's map objects (placemarks, collections, clusters, styles; not served by any registry): called members only.
package com.yandex.mapkit.map

import android.graphics.PointF
import android.graphics.RectF
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider

enum class RotationType { NO_ROTATION, ROTATE }

class IconStyle(
    anchor: PointF? = null,
    rotationType: RotationType? = null,
    zIndex: Float? = null,
    flat: Boolean? = null,
    visible: Boolean? = null,
    scale: Float? = null,
    tappableArea: RectF? = null
) {
    private var anchorValue = anchor
    private var rotationTypeValue = rotationType
    private var zIndexValue = zIndex
    private var scaleValue = scale
    val flat = flat
    val visible = visible
    val tappableArea = tappableArea
    val anchor get() = anchorValue
    val rotationType get() = rotationTypeValue
    val zIndex get() = zIndexValue
    val scale get() = scaleValue

    fun setAnchor(anchor: PointF) = apply { anchorValue = anchor }
    fun setRotationType(rotationType: RotationType) = apply { rotationTypeValue = rotationType }
    fun setZIndex(zIndex: Float) = apply { zIndexValue = zIndex }
    fun setScale(scale: Float) = apply { scaleValue = scale }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

abstract class MapObject internal constructor(val parent: MapObject?) {
    var isVisible = true
    /**
     * This stub keeps its listeners in an ordinary list, so a listener stays alive as long as the
     * object does. MapKit holds tap listeners only weakly, so there a listener with no other
     * reference can be collected and stop firing.
     */
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(listener: MapObjectTapListener) {
        if (listener !in tapListeners) tapListeners += listener
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners -= listener
    }

    /**
     * A tap on this object at [point]: its own listeners, then its parents', until one returns true.
     */
    fun tap(point: Point): Boolean {
        var target: MapObject? = this
        while (target != null) {
            if (target.tapListeners.toList().any { it.onMapObjectTap(this, point) }) return true
            target = target.parent
        }
        return false
    }
}

class CompositeIcon internal constructor() {
    val layers = linkedMapOf<String, Pair<ImageProvider, IconStyle>>()

    fun setIcon(name: String, image: ImageProvider, style: IconStyle) {
        layers[name] = image to style
    }
}

class PlacemarkMapObject internal constructor(
    parent: MapObject?,
    var geometry: Point,
    image: ImageProvider? = null,
    style: IconStyle = IconStyle(),
    val view: ViewProvider? = null
) : MapObject(parent) {
    private var imageValue = image
    private var styleValue = style
    private var composite: CompositeIcon? = null
    val image get() = imageValue
    val iconStyle get() = styleValue

    fun setIcon(image: ImageProvider, style: IconStyle) {
        imageValue = image
        styleValue = style
    }

    fun setIconStyle(style: IconStyle) {
        styleValue = style
    }

    fun useCompositeIcon(): CompositeIcon = composite ?: CompositeIcon().also { composite = it }

    companion object {
        /** A placemark outside any collection (e.g. the user-location arrow). */
        fun detached(point: Point) = PlacemarkMapObject(null, point)
    }
}

class CircleMapObject internal constructor(parent: MapObject?, var geometry: Circle) : MapObject(parent) {
    var strokeColor = 0
    var fillColor = 0
    var strokeWidth = 0f
    var isGeodesic = false

    companion object {
        fun detached(circle: Circle) = CircleMapObject(null, circle)
    }
}

class MapObjectCollection internal constructor(internal val map: Map, parent: MapObject?) : MapObject(parent) {
    private val children = mutableListOf<MapObject>()
    val mapObjects: List<MapObject> get() = children.toList()

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(this, point, image).also { children += it }

    fun addPlacemark(point: Point, view: ViewProvider, style: IconStyle): PlacemarkMapObject =
        PlacemarkMapObject(this, point, null, style, view).also { children += it }

    fun addClusterizedPlacemarkCollection(listener: ClusterListener): ClusterizedPlacemarkCollection =
        ClusterizedPlacemarkCollection(map, this, listener).also {
            children += it
            map.clusterCollections += it
        }

    fun remove(mapObject: MapObject) {
        children -= mapObject
        if (mapObject is ClusterizedPlacemarkCollection) map.clusterCollections -= mapObject
    }

    fun clear() {
        children.filterIsInstance<ClusterizedPlacemarkCollection>().forEach { map.clusterCollections -= it }
        children.clear()
    }
}

class Cluster internal constructor(val placemarks: List<PlacemarkMapObject>, center: Point) {
    val appearance = PlacemarkMapObject(null, center)
    val size get() = placemarks.size
    private val tapListeners = mutableListOf<ClusterTapListener>()

    fun addClusterTapListener(listener: ClusterTapListener) {
        tapListeners += listener
    }

    /** A tap on the cluster: its listeners until one returns true. */
    fun tap(): Boolean = tapListeners.toList().any { it.onClusterTap(this) }
}

/**
 * Placemarks that are grouped, at zooms up to the minimum zoom given to clusterPlacemarks, into
 * clusters of those lying within the cluster radius (in pixels) of each other. Regrouped on every
 * camera move; each new cluster is reported to the listener.
 */
class ClusterizedPlacemarkCollection internal constructor(
    private val map: Map,
    parent: MapObject?,
    private val listener: ClusterListener
) : MapObject(parent) {
    private val placemarks = mutableListOf<PlacemarkMapObject>()
    private var clusterRadius: Double? = null
    private var minZoom = 0
    var clusters: List<Cluster> = emptyList()
        private set
    val mapObjects: List<PlacemarkMapObject> get() = placemarks.toList()

    fun addPlacemarks(points: List<Point>, image: ImageProvider, style: IconStyle): List<PlacemarkMapObject> =
        points.map { PlacemarkMapObject(this, it, image, style) }.also { placemarks += it }

    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        this.clusterRadius = clusterRadius
        this.minZoom = minZoom
        recluster()
    }

    fun clear() {
        placemarks.clear()
        clusters = emptyList()
    }

    internal fun recluster() {
        val radius = clusterRadius ?: return
        val zoom = map.cameraPosition.zoom
        if (zoom > minZoom) {
            clusters = emptyList()
            return
        }
        val scale = Mercator.scale(zoom)
        val projected = placemarks.filter { it.isVisible }.map {
            it to Pair(Mercator.x(it.geometry.longitude) * scale, Mercator.y(it.geometry.latitude) * scale)
        }
        val left = projected.toMutableList()
        val found = mutableListOf<Cluster>()
        while (left.isNotEmpty()) {
            val (_, c) = left.first()
            val group = left.filter { (_, p) -> Math.hypot(p.first - c.first, p.second - c.second) <= radius }
            left.removeAll(group)
            if (group.size > 1) {
                val x = group.sumOf { it.second.first } / group.size / scale
                val y = group.sumOf { it.second.second } / group.size / scale
                found += Cluster(group.map { it.first }, Mercator.point(x, y))
            }
        }
        clusters = found
        found.forEach { listener.onClusterAdded(it) }
    }
}
