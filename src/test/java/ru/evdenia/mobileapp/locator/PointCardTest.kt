package ru.evdenia.mobileapp.locator

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment

@RunWith(RobolectricTestRunner::class)
class PointCardTest {

    @Test
    fun tappingAStationMarkerOpensItsCardWithBrandAndAddress() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        LocatorSupport.tapPoint(activity, "p1")

        val texts = Screen.texts(activity)
        assertTrue(LocatorSupport.find<PointInfoFragment>(activity) != null)
        assertTrue(texts.contains("Лукойл"))
        assertTrue(texts.contains("Москва, Тверская ул., 1"))
        assertFalse(texts.contains("Мойка кузова"))
    }

    @Test
    fun aCarWashCardShowsItsWashServicesAndNoFuels() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        LocatorSupport.tapPoint(activity, "p2")

        val texts = Screen.texts(activity)
        assertTrue(texts.contains("Москва, Арбат, 5"))
        assertTrue(texts.any { it.contains("Мойка кузова") })
        assertFalse(texts.any { it.contains("АИ-95") })
    }
}
