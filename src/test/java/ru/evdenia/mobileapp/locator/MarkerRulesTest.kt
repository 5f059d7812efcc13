/*
 * Checks which icon the locator draws for each point. Every drawn placemark is mapped back to its
 * stub-server point by exact coordinates. Its image id is then compared with the resource id built
 * from the expected TypeMarker. One case uses the employee's locator tab, and the other opens the
 * locator inside a manager's office, where disabled points are drawn too.
 */
package ru.evdenia.mobileapp.locator

import android.app.Activity
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.yandexMapUtils.map.model.TypeMarker
import stubs.server.LocatorPoint
import stubs.server.StubServer

/** The marker the locator draws for each point: its kinds, PPR Pay abilities and state. */
@RunWith(RobolectricTestRunner::class)
class MarkerRulesTest {

    private fun markers(activity: Activity): Map<String, String> {
        val map = LocatorSupport.find<LocatorFragment>(activity)!!.requireView().findViewById<MapView>(R.id.mapView).map
        // If a placemark's coordinates match no server point, first throws. Two points at the same
        // coordinates would map to one id and collapse into one entry of the result.
        return LocatorSupport.placemarks(map).associate { mark ->
            StubServer.state.locator.points.values.first { it.latitude == mark.geometry.latitude && it.longitude == mark.geometry.longitude }.id to mark.image!!.id
        }
    }

    /**
     * The expected image id is "resource:" followed by the marker type's icon() value, the form in
     * which placemark image ids are compared.
     */
    private fun icon(type: TypeMarker) = "resource:${type.icon()}"

    @Test
    fun employeeMarkersFollowPointKindsAndPprPay() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        StubServer.state.locator.addPoint(LocatorPoint("p5", "АЗС с мойкой", 55.7800, 37.6500, "Москва, Мира, 10", listOf(8, 9), abilityPPay = true))
        StubServer.state.locator.addPoint(LocatorPoint("p6", "Шиномонтаж", 55.7400, 37.6600, "Москва, Таганка, 2", listOf(22)))
        val activity = LocatorSupport.openEmployeeLocator().get()

        // p3 is missing because an employee's map draws no disabled point. p5 has point types 8
        // and 9 with PPR Pay, which gives the combined fuel and wash marker. p6 has type 22, which
        // gives the tyre marker.
        assertEquals(
            mapOf(
                "p1" to icon(TypeMarker.TRK_FUEL), "p2" to icon(TypeMarker.WASH),
                "p5" to icon(TypeMarker.TRK_AZS_WASH_COMBO), "p6" to icon(TypeMarker.TIRE),
            ),
            markers(activity)
        )
    }

    @Test
    fun managerSeesDisabledPointsWithTheDisabledMarker() {
        val session = ManagerSession()
        LocatorSupport.addPoints()
        val activity = session.openOffice()
        // Opening LocatorFragment through the manager flow fragment does what the manager's
        // locator tab runs. The settle lets the map draw before the markers are read.
        LocatorSupport.find<ManagerFlowFragment>(activity)!!.openFragment(LocatorFragment.createInstance())
        Screen.settle()

        val markers = markers(activity)
        assertEquals(icon(TypeMarker.FUEL_DISABLED), markers["p3"])
        assertEquals(icon(TypeMarker.WASH), markers["p2"])
    }
}
