/*
 * Tests the place search opened from the locator's search button, against MapKit search answers
 * fed by PlaceRegistry. The places registered in a case are the ones a search can return, and a
 * failure set on the registry makes searches fail. search types text, advances the main looper 600
 * ms, then settles. The @After clears the registry so places and failures stay out of later cases.
 */
package ru.evdenia.mobileapp.locator

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.search.PlaceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchPlacesTest {

    @After
    fun clearPlaces() = PlaceRegistry.clear()

    private fun search(activity: android.app.Activity, text: String): SearchPlacesFragment {
        val fragment = LocatorSupport.find<SearchPlacesFragment>(activity)!!
        fragment.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)
        // This moves the main looper 600 ms ahead in virtual time before settling, so work the
        // screen queued after the typed text has run when results are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        Screen.settle()
        return fragment
    }

    @Test
    fun aFoundPlacePickedFromTheListIsShownOnTheLocatorMap() {
        // Both names match the lowercase query "красная", so the match ignores case. They lie in
        // different cities, which gives the distance ordering something to show.
        PlaceRegistry.register("Красная площадь", Point(55.7539, 37.6208), "Москва, Россия")
        PlaceRegistry.register("Красная Поляна", Point(43.6798, 40.2048), "Сочи, Россия")
        LocatorSupport.signInEmployee()
        val activity = LocatorSupport.openEmployeeLocator().get()
        LocatorSupport.click(activity.findViewById(R.id.searchButton))

        val fragment = search(activity, "красная")
        val texts = Screen.texts(activity)
        // The nearest to the map's centre (Moscow) comes first.
        assertTrue(texts.indexOf("Красная площадь") in 0 until texts.indexOf("Красная Поляна"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.placesRecyclerView)
        // Picking the first row, the Moscow square, must draw one placemark and centre the camera
        // on its coordinates.
        LocatorSupport.click(list.getChildAt(0))

        val map = LocatorSupport.find<LocatorFragment>(activity)!!.requireView().findViewById<MapView>(R.id.mapView).map
        // filterIsInstance counts only top-level PlacemarkMapObjects. The locator's own points
        // inside clustered collections are left out of the count.
        assertEquals(1, map.mapObjects.mapObjects.filterIsInstance<PlacemarkMapObject>().size)
        assertEquals(55.7539, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(37.6208, map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun noMatchAsksForAnotherRequestAndAFailureClearsTheScreen() {
        PlaceRegistry.register("Красная площадь", Point(55.7539, 37.6208), "Москва, Россия")
        LocatorSupport.signInEmployee()
        val activity = LocatorSupport.openEmployeeLocator().get()
        LocatorSupport.click(activity.findViewById(R.id.searchButton))

        val fragment = search(activity, "Эрмитаж")
        // No registered place matches "Эрмитаж", so the try-another-request hint shows.
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.tryAnotherRequestTextView).isShown)
        // The failure stays on the registry for the rest of the case. With it set, a matching
        // query shows no result, and neither the hint nor the progress bar is left on screen.
        PlaceRegistry.failure = object : com.yandex.runtime.Error {}
        search(activity, "Красная")
        assertTrue(Screen.texts(activity).none { it == "Красная площадь" })
        assertTrue(!fragment.requireView().findViewById<android.view.View>(R.id.tryAnotherRequestTextView).isShown)
        assertTrue(!fragment.requireView().findViewById<android.view.View>(R.id.progressBar).isShown)
    }
}
