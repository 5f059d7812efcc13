/*
 * Robolectric tests of the employee locator's map filters and map settings. Each test starts from
 * a reset stub server, signs in an employee, seeds points with LocatorSupport.addPoints plus its
 * own LocatorPoint entries, and opens the locator. Results are read from the "Найдено точек: N"
 * text and, where checked, from the latitudes of the placemarks on the MapKit map. Extended
 * filters are changed by opening the filters fragment, tapping chips and then applyFiltersButton,
 * after which the fragment is gone. The settings test reads the fragment's private trafficLayer
 * field by reflection.
 */
package ru.evdenia.mobileapp.locator

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import stubs.server.LocatorPoint
import stubs.server.LocatorTerminal
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LocatorFiltersAndSettingsTest {

    /**
     * Clears the stub server before each test so that points added by one test do not change the
     * counts of the next.
     */
    @Before
    fun reset() = StubServer.reset()

    /**
     * Reads a chip group's children in layout order, so assertions on their texts check order too;
     * a child that is not a Chip fails the cast with ClassCastException.
     */
    private fun chips(activity: android.app.Activity, group: Int): List<Chip> =
        LocatorSupport.find<LocatorExtendedFiltersFragment>(activity)!!.requireView().findViewById<ViewGroup>(group)
            .let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    /**
     * The assertion makes a tap that opened no filters screen fail here rather than at a later !!
     * in chips.
     */
    private fun openExtendedFilters(activity: android.app.Activity) {
        LocatorSupport.click(activity.findViewById(R.id.extendedFiltersButton))
        assertTrue(LocatorSupport.find<LocatorExtendedFiltersFragment>(activity) != null)
    }

    /** The extended filters list the server's fuels; a fuel chosen there narrows the map to the stations selling it. */
    @Test
    fun fuelChosenInExtendedFiltersNarrowsTheMap() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        // With this point the map shows 3; it sells only АИ-95, so choosing ДТ is expected to
        // leave 1 point.
        StubServer.state.locator.addPoint(
            stubs.server.LocatorPoint("p4", "АЗС Маросейка", 55.7580, 37.6350, "Москва, Маросейка, 3", listOf(8), LocatorSupport.rosneft, listOf(LocatorSupport.ai95))
        )
        val activity = LocatorSupport.openEmployeeLocator().get()
        assertTrue(Screen.texts(activity).contains("Найдено точек: 3"))

        openExtendedFilters(activity)
        LocatorSupport.click(activity.findViewById(R.id.showAzsAgzsGroupChip))
        val fuels = chips(activity, R.id.fuelFilterChipGroup)
        assertEquals(listOf("ДТ", "АИ-95"), fuels.map { it.text.toString() })
        LocatorSupport.click(fuels.first { it.text == "ДТ" })
        LocatorSupport.click(activity.findViewById(R.id.applyFiltersButton))

        assertTrue(LocatorSupport.find<LocatorExtendedFiltersFragment>(activity) == null)
        assertTrue(Screen.texts(activity).contains("Найдено точек: 1"))
    }

    /** The PPR Pay chip of the quick filters over the map narrows the map to the points that take PPR Pay; a second tap undoes it. */
    @Test
    fun pprPayQuickFilterChipNarrowsTheMap() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()
        val chips = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quickFilterRecyclerView)
        val map = LocatorSupport.find<LocatorFragment>(activity)!!.requireView().findViewById<com.yandex.mapkit.mapview.MapView>(R.id.mapView).map

        // Of the two seeded points only the one at latitude 55.7650 takes PPR Pay; the second tap
        // on the same chip is expected to bring the count back to 2.
        Screen.tapRow(chips, "PPR Pay")
        assertTrue(Screen.texts(activity).contains("Найдено точек: 1"))
        assertEquals(listOf(55.7650), LocatorSupport.placemarks(map).map { it.geometry.latitude })

        Screen.tapRow(chips, "PPR Pay")
        assertTrue(Screen.texts(activity).contains("Найдено точек: 2"))
    }

    /** Car wash services are all required, and turning the car wash group off drops them and shows every point again. */
    @Test
    fun carWashServicesNarrowTheMapAndTheGroupSwitchClearsThem() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        openExtendedFilters(activity)
        LocatorSupport.click(activity.findViewById(R.id.showCarWashGroupChip))
        val services = chips(activity, R.id.carWashServiceFilterChipGroup)
        assertEquals(listOf("Мойка кузова", "Химчистка"), services.map { it.text.toString() })
        // services[1] is Химчистка; with it required, one of the two seeded points stays.
        LocatorSupport.click(services[1])
        LocatorSupport.click(activity.findViewById(R.id.applyFiltersButton))
        assertTrue(Screen.texts(activity).contains("Найдено точек: 1"))

        openExtendedFilters(activity)
        // Reopening the filters shows the Химчистка chip still checked, so an applied choice is
        // kept between openings.
        assertTrue(chips(activity, R.id.carWashServiceFilterChipGroup)[1].isChecked)
        LocatorSupport.click(activity.findViewById(R.id.showCarWashGroupChip))
        LocatorSupport.click(activity.findViewById(R.id.applyFiltersButton))
        assertTrue(Screen.texts(activity).contains("Найдено точек: 2"))
    }

    /** "Запись изменений на карту" keeps the points with a terminal that manages cards; "Сезонное хранение" the tyre services that store tyres. */
    @Test
    fun writeChangesOnCardAndSeasonStorageNarrowTheMap() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val locator = StubServer.state.locator
        // p4 has a terminal that manages cards, p5 is a tyre point storing tyres, and p6 a tyre
        // point without that service; each filter below is expected to leave exactly one of them.
        locator.addPoint(LocatorPoint("p4", "АЗС Покровка", 55.7590, 37.6450, terminals = listOf(LocatorTerminal("t-4", canManageCards = true))))
        locator.addPoint(LocatorPoint("p5", "Шины Сезон", 55.7400, 37.6200, types = listOf(22), tireTypes = listOf(1), tireServices = listOf(1 to "Сезонное хранение")))
        locator.addPoint(LocatorPoint("p6", "Шины Колесо", 55.7300, 37.6100, types = listOf(22), tireTypes = listOf(1)))
        val activity = LocatorSupport.openEmployeeLocator().get()
        val map = LocatorSupport.find<LocatorFragment>(activity)!!.requireView().findViewById<com.yandex.mapkit.mapview.MapView>(R.id.mapView).map

        openExtendedFilters(activity)
        LocatorSupport.click(activity.findViewById(R.id.writeChangesOnCardChip))
        LocatorSupport.click(activity.findViewById(R.id.applyFiltersButton))
        assertTrue(Screen.texts(activity).contains("Найдено точек: 1"))
        assertEquals(listOf(55.7590), LocatorSupport.placemarks(map).map { it.geometry.latitude })

        openExtendedFilters(activity)
        // The second tap on writeChangesOnCardChip unchecks it before the tyre chips are chosen,
        // so the count that follows is for season storage, at 55.7400.
        LocatorSupport.click(activity.findViewById(R.id.writeChangesOnCardChip))
        LocatorSupport.click(activity.findViewById(R.id.showTireGroupChip))
        LocatorSupport.click(activity.findViewById(R.id.tireServiceSeasonStorageChip))
        LocatorSupport.click(activity.findViewById(R.id.applyFiltersButton))
        assertTrue(Screen.texts(activity).contains("Найдено точек: 1"))
        assertEquals(listOf(55.7400), LocatorSupport.placemarks(map).map { it.geometry.latitude })
    }

    /** The map settings sheet switches the traffic layer and the zoom buttons of the locator map. */
    @Test
    fun mapSettingsSheetSwitchesTrafficAndZoomButtons() {
        LocatorSupport.signInEmployee()
        val activity = LocatorSupport.openEmployeeLocator().get()
        val locator = LocatorSupport.find<LocatorFragment>(activity)!!
        val zoom = locator.requireView().findViewById<android.view.View>(R.id.zoomControlsLayout)
        // The zoom controls are hidden before any setting is changed.
        assertFalse(zoom.isShown)

        LocatorSupport.click(activity.findViewById(R.id.settingsButton))
        val sheet = LocatorSupport.find<LocatorMapSettingsBottomSheet>(activity)!!
        val content = sheet.dialog!!.findViewById<android.view.View>(R.id.locator_settings)
        Screen.tap(content.findViewById(R.id.changeTrafficModeButton))
        Screen.tap(content.findViewById(R.id.changeScaleControlsVisibilityButton))

        assertTrue(content.findViewById<SwitchCompat>(R.id.trafficModeSwitch).isChecked)
        assertTrue(content.findViewById<SwitchCompat>(R.id.scaleControlsVisibilitySwitch).isChecked)
        assertTrue(zoom.isShown)
        // Reflection on the private trafficLayer field; renaming that field in LocatorFragment
        // makes getDeclaredField throw.
        val traffic = LocatorFragment::class.java.getDeclaredField("trafficLayer").apply { isAccessible = true }
            .get(locator) as com.yandex.mapkit.traffic.TrafficLayer
        assertTrue(traffic.isTrafficVisible)

        // Turning traffic off again leaves the zoom controls shown, so the two switches act on
        // their own.
        Screen.tap(content.findViewById(R.id.changeTrafficModeButton))
        assertFalse(traffic.isTrafficVisible)
        assertTrue(zoom.isShown)
    }
}
