// Stand-in for the map SDK's com.yandex.mapkit.mapview.MapView and MapWindow (not served by any registry): called members only.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.Mercator

/** A plain FrameLayout holding a [Map]; the map loads once the view starts or is attached. */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mapWindow: MapWindow = MapWindow(this)
    val map: Map get() = mapWindow.map

    fun onStart() {
        map.load()
    }

    fun onStop() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        map.load()
    }
}

/** Projects between the map (Web Mercator around the camera target) and the view's pixels. */
class MapWindow internal constructor(private val view: View) {
    val map: Map = Map(this)

    fun width(): Int = view.width

    fun height(): Int = view.height

    /** Null when the point falls outside the window. */
    fun worldToScreen(point: Point): ScreenPoint? {
        val camera = map.cameraPosition
        val scale = Mercator.scale(camera.zoom)
        val x = (Mercator.x(point.longitude) - Mercator.x(camera.target.longitude)) * scale + width() / 2.0
        val y = (Mercator.y(point.latitude) - Mercator.y(camera.target.latitude)) * scale + height() / 2.0
        if (x < 0 || y < 0 || x > width() || y > height()) return null
        return ScreenPoint(x.toFloat(), y.toFloat())
    }

    fun screenToWorld(screenPoint: ScreenPoint): Point? {
        val camera = map.cameraPosition
        val scale = Mercator.scale(camera.zoom)
        val x = Mercator.x(camera.target.longitude) + (screenPoint.x - width() / 2.0) / scale
        val y = Mercator.y(camera.target.latitude) + (screenPoint.y - height() / 2.0) / scale
        return Mercator.point(x, y)
    }
}
