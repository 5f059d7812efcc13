// Stand-in for the map SDK's geometry types (not served by any registry): called members only.
package com.yandex.mapkit.geometry

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class Point(val latitude: Double, val longitude: Double) {
    constructor() : this(0.0, 0.0)
}

class Geometry private constructor(val point: Point?) {
    companion object {
        @JvmStatic
        fun fromPoint(point: Point): Geometry = Geometry(point)
    }
}

class Circle(val center: Point, val radius: Float)

/** Two opposite corners; which is which does not matter to the stand-in. */
class BoundingBox(val southWest: Point, val northEast: Point)

object Geo {
    private const val EARTH_RADIUS = 6371008.8

    /** Great-circle distance in metres. */
    @JvmStatic
    fun distance(first: Point, second: Point): Double {
        val lat1 = Math.toRadians(first.latitude)
        val lat2 = Math.toRadians(second.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(second.longitude - first.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }
}
