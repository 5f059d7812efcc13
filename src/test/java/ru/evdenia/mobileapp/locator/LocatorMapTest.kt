package ru.evdenia.mobileapp.locator

import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LocatorMapTest {

    @Test
    fun employeeLocatorTabShowsTheEnabledPointsOnTheMap() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        val fragment = LocatorSupport.find<LocatorFragment>(activity)!!
        val map = fragment.requireView().findViewById<MapView>(R.id.mapView).map
        val placemarks = map.mapObjects.mapObjects.flatMap {
            when (it) {
                is ClusterizedPlacemarkCollection -> it.mapObjects
                is MapObjectCollection -> it.mapObjects
                else -> listOf(it)
            }
        }
        assertTrue(Screen.texts(activity).contains("Найдено точек: 2"))
        assertEquals(2, placemarks.size)
        Screen.assertTextsApart(activity)
    }
}
