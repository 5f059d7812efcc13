// Stand-in for the map SDK's com.yandex.mapkit.user_location.UserLocationView (not served by any registry): called members only.
package com.yandex.mapkit.user_location

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.PlacemarkMapObject

/** The user's position on the map: an arrow placemark and an accuracy circle around it. */
class UserLocationView(position: Point, accuracy: Float) {
    val arrow: PlacemarkMapObject = PlacemarkMapObject.detached(position)
    val accuracyCircle: CircleMapObject = CircleMapObject.detached(Circle(position, accuracy))
}
