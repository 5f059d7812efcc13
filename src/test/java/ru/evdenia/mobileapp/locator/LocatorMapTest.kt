/*
 * Robolectric tests of the employee locator map. Each case signs an employee in, seeds locator
 * points on the stub server, opens the locator tab through LocatorSupport, and then reads the map
 * objects or camera of the fragment's MapView. Points are added before the locator opens in both
 * cases. The @After reset clears what a case added before the next one runs.
 */
package ru.evdenia.mobileapp.locator

import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import stubs.server.LocatorPoint
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LocatorMapTest {

    /** The stations a case adds stay out of the later cases' maps. */
    @After
    fun reset() = StubServer.reset()

    @Test
    fun employeeLocatorTabShowsTheEnabledPointsOnTheMap() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        val fragment = LocatorSupport.find<LocatorFragment>(activity)!!
        val map = fragment.requireView().findViewById<MapView>(R.id.mapView).map
        // The flattening goes one level down. Clustered and plain collections give their children,
        // and any other object counts as itself, so placemarks nested deeper are not counted.
        val placemarks = map.mapObjects.mapObjects.flatMap {
            when (it) {
                is ClusterizedPlacemarkCollection -> it.mapObjects
                is MapObjectCollection -> it.mapObjects
                else -> listOf(it)
            }
        }
        // addPoints seeds three points, but p3 is disabled, so the employee's map finds and draws
        // two: p1 and p2.
        assertTrue(Screen.texts(activity).contains("Найдено точек: 2"))
        assertEquals(2, placemarks.size)
        Screen.assertTextsApart(activity)
    }

    @Test
    fun tappingAMarkerOffTheZoomedViewCentresTheMapOnIt() {
        LocatorSupport.signInEmployee()
        // A lone station east of Moscow's centre: shown at the start zoom, outside the view at zoom 15 around the centre.
        StubServer.state.locator.addPoint(LocatorPoint("p7", "АЗС Садовая", 55.7522, 37.6800, "Москва, Садовая ул., 7"))
        val activity = LocatorSupport.openEmployeeLocator().get()
        val map = LocatorSupport.find<LocatorFragment>(activity)!!.requireView().findViewById<MapView>(R.id.mapView).map

        LocatorSupport.tapPoint(activity, "p7")

        // The tap must move the camera to zoom 15 on the placemark. Only the longitude is checked,
        // to within 1e-6 of the point's 37.6800.
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals(37.6800, map.cameraPosition.target.longitude, 1e-6)
    }
}
