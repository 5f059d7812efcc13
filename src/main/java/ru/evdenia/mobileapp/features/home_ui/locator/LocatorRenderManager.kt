/*
 * Draws locator points on a Yandex MapKit view as clustered placemarks and handles taps on them.
 * renderPoints clears earlier state, then waits for the map to finish loading before it adds
 * placemarks in batches per icon, records each placemark's Point in markerDataMap, clusters them
 * and registers the tap listener. Cluster icons and marker taps both read markerDataMap, so it
 * must stay in step with the collection. A tap deselects the previous marker, reports the point to
 * onMarkerClickListener, enlarges the tapped marker and pans the camera to it. A separate single
 * pin marks a searched place outside the clustered collection.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.content.Context
import android.graphics.PointF
import android.view.View
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapLoadedListener
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.utils.debug

/**
 * The class is its own listener for cluster creation, placemark taps and cluster taps, so every
 * map callback for the locator is handled here.
 */
class LocatorRenderManager(
    private val mapView: MapView,
    private val context: Context
) : MapObjectTapListener, ClusterListener, ClusterTapListener {
    /**
     * This pin lives in the map's root collection rather than the clustered one, so clear() leaves
     * it on the map.
     */
    private var foundPlace: PlacemarkMapObject? = null

    private var mapLoadListener: MapLoadedListener? = null
    /**
     * The collection is created once with this class as its cluster listener, and every render
     * reuses it after clear().
     */
    private var mapObjectsCollection: ClusterizedPlacemarkCollection =
        mapView.map.mapObjects.addClusterizedPlacemarkCollection(this)
    private val markerIconProvider = MarkerIconProvider(context)
    private val defaultIconStyle = IconStyle()
    /**
     * A tapped marker is drawn at 1.5 times the default size until deselectMarker puts
     * defaultIconStyle back.
     */
    private val selectedIconStyle = IconStyle().setScale(1.5f)
    private var markerList: MutableList<MapObject> = mutableListOf()
    private var selectedMarker: PlacemarkMapObject? = null

    /**
     * Maps each placemark to the Point it was built from and is looked up with the placemark the
     * map hands back on taps and clustering. It is emptied by clear().
     */
    var markerDataMap = mutableMapOf<PlacemarkMapObject, Point>()

    private val foundPlaceIconProvider: ViewProvider = ViewProvider(
        View(
            context
        ).apply {
            background = ResourceManager.getDrawable(R.drawable.ic_place_green_32)
        })

    /**
     * The anchor (0.5, 1.0) puts the bottom centre of the pin on the location, so the tip points
     * at it.
     */
    private val foundPlaceIconStyle = IconStyle(
        PointF(0.5f, 1.0f),
        RotationType.NO_ROTATION, 0.0f, true, true, null, null
    )

    var onMarkerClickListener: OnMarkerClickListener? = null

    /**
     * Nothing is drawn until the map reports that it has loaded. The listener is kept in
     * mapLoadListener and handed to the map.
     */
    fun renderPoints(locationPoints: List<Point>) {
        clear()
        mapLoadListener = MapLoadedListener {
            locationPoints
                .groupBy {
                    markerIconProvider.getImageProvider(
                        props = it.properties,
                        isFavorites = it.isFavorites,
                        isPetrolPay = true,
                        isPaymentOnTRK = it.abilityRefuelAtTRK,
                        isAbilityPPay = it.abilityPPay,
                        isManager = false,
                        isEnabled = it.enabled
                    )
                }.forEach {
                    val collection = it.value.map {
                        com.yandex.mapkit.geometry.Point(
                            it.latitude,
                            it.longitude
                        )
                    }
                    val list = mapObjectsCollection.addPlacemarks(
                        collection,
                        it.key,
                        defaultIconStyle
                    )
                    markerList.addAll(list)
                    // Each returned placemark is paired with the point at the same index, which
                    // assumes addPlacemarks keeps input order.
                    it.value.forEachIndexed { i, point ->
                        markerDataMap.put(list[i], point)
                    }
                }
            // Clustering uses a radius of 40 and a zoom limit of 12, and onClusterAdded runs for
            // each cluster formed.
            mapObjectsCollection.clusterPlacemarks(40.0, 12)
            // The tap listener is added only once placemarks exist, and clear() removes it before
            // each new render.
            mapObjectsCollection.addTapListener(this)
        }
        mapView.map.setMapLoadedListener(mapLoadListener)
    }

    fun renderFoundPlace(yandexPoint: com.yandex.mapkit.geometry.Point) {
        // The previous pin is removed first, so at most one found place is on the map.
        foundPlace?.let { mapView.map.mapObjects.remove(it) }
        foundPlace = null

        foundPlace = mapView.map.mapObjects.addPlacemark(
            yandexPoint,
            foundPlaceIconProvider,
            foundPlaceIconStyle
        )
    }

    override fun onMapObjectTap(mapObject: MapObject, point: com.yandex.mapkit.geometry.Point): Boolean {
        // Deselecting first resets the old marker's size before the new one is enlarged. Tapping
        // the same marker again resets it and then enlarges it again.
        deselectMarker()
        val point = markerDataMap[mapObject]
        // The listener is told only about placemarks that have an entry in markerDataMap.
        point?.let { onMarkerClickListener?.onMarkerClick(it) }
        selectedMarker = mapObject as? PlacemarkMapObject
        debug("select $selectedMarker")
        selectedMarker?.setIconStyle(selectedIconStyle)

        point?.let {
            moveCameraToPosition(
                com.yandex.mapkit.geometry.Point(
                    it.latitude,
                    it.longitude
                )
            )
        }

        // Returning true marks the tap as handled.
        return true
    }

    fun deselectMarker() {
        debug("deselect $selectedMarker")
        selectedMarker?.setIconStyle(defaultIconStyle)
        // This also recentres on the deselected marker at zoom 14 with a half-second linear move.
        // During a tap, the later moveCameraToPosition call follows this move.
        selectedMarker?.let {
            mapView.map.move(
                CameraPosition(it.geometry, 14f, 0.0f, 0.0f),
                Animation(Animation.Type.LINEAR, 0.5f),
                null
            )
        }
        selectedMarker = null
    }

    /**
     * Resets the markers and the selection for a new render. foundPlace and onMarkerClickListener
     * are left as they are.
     */
    fun clear() {
        mapLoadListener = null
        markerDataMap.clear()
        selectedMarker = null
        markerList.clear()
        mapObjectsCollection.clear()
        mapObjectsCollection.removeTapListener(this)
    }

    // Centers the camera so that the point ends up a third of the window height above the center
    private fun moveCameraToPosition(point: com.yandex.mapkit.geometry.Point) {
        val cameraPosition = mapView.map.cameraPosition
        // This jumps to zoom 15 around the point without animation so the screen/world conversions
        // use the final zoom. The original camera is restored before the animated move. For
        // example, a 900 px window gives a 300 px offset.
        mapView.map.move(CameraPosition(point, 15f, 0.0f, 0.0f))

        // The point is now at the window's centre, so it is on screen and this is not null.
        val screenPoint: ScreenPoint? = mapView.mapWindow.worldToScreen(point)
        screenPoint?.let {
            val newScreenPoint = ScreenPoint(
                screenPoint.x,
                screenPoint.y + mapView.mapWindow.height() / 3
            )
            val newWorldPoint = mapView.mapWindow.screenToWorld(newScreenPoint)
            mapView.map.move(cameraPosition)
            mapView.map.move(
                CameraPosition(newWorldPoint!!, 15f, 0.0f, 0.0f),
                Animation(Animation.Type.LINEAR, 0.5f),
                null
            )
        }
    }

    /**
     * Picks one icon per cluster from its members. Any enabled member makes the cluster enabled,
     * and any member with abilityRefuelAtTRK or abilityPPay makes it ppr. For example, an enabled
     * point with neither flag plus a disabled point with abilityPPay gives the PPr icon. The
     * disabled icon is used only when no member is enabled.
     */
    override fun onClusterAdded(cluster: Cluster) {
        // Placemarks with no entry in markerDataMap count as false in both checks.
        val ppr = cluster.placemarks.find {
            markerDataMap[it]?.let { point ->
                point.abilityRefuelAtTRK || point.abilityPPay
            } ?: false
        } != null
        val enabled = cluster.placemarks.find {
            markerDataMap[it]?.enabled ?: false
        } != null
        if (enabled)
            if (ppr) {
                cluster.appearance.setIcon(
                    markerIconProvider.getPPrPayClusterImageProvider(),
                    defaultIconStyle
                )
            } else {
                cluster.appearance.setIcon(
                    markerIconProvider.getNormalClusterImageProvider(),
                    defaultIconStyle
                )
            }
        else
            cluster.appearance.setIcon(
                markerIconProvider.getDisabledClusterImageProvider(),
                defaultIconStyle
            )

        // Taps on this cluster are sent to onClusterTap.
        cluster.addClusterTapListener(this)
    }

    /**
     * Builds a box from the members' minimum and maximum latitude and longitude and takes the
     * camera position that fits it. It then backs off one zoom level, so a fitting zoom of 16
     * becomes 15. The move is instant, and returning true marks the tap handled.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val cameraPosition = mapView.map.cameraPosition(
            BoundingBox(
                com.yandex.mapkit.geometry.Point(
                    cluster.placemarks.minByOrNull { it.geometry.latitude }?.geometry?.latitude!!,
                    cluster.placemarks.minByOrNull { it.geometry.longitude }?.geometry?.longitude!!
                ),
                com.yandex.mapkit.geometry.Point(
                    cluster.placemarks.maxByOrNull { it.geometry.latitude }?.geometry?.latitude!!,
                    cluster.placemarks.maxByOrNull { it.geometry.longitude }?.geometry?.longitude!!
                )
            )
        )

        val moveCameraPosition = CameraPosition(
            cameraPosition.target,
            cameraPosition.zoom - 1,
            cameraPosition.azimuth,
            cameraPosition.tilt
        )

        mapView.map.move(moveCameraPosition)
        return true
    }

}
