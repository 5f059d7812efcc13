/*
 * Checks the card opened by tapping a point's marker on the employee locator. For the fuel station
 * p1 it reads the brand, the address, and the fuel price rows shown once the card is pulled up.
 * For the car wash p2 it reads the wash services and finds no fuel.
 */
package ru.evdenia.mobileapp.locator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment
import ru.evdenia.mobileapp.payments.SignedIn

@RunWith(RobolectricTestRunner::class)
class PointCardTest {

    @Test
    fun tappingAStationMarkerOpensItsCardWithBrandAddressAndFuelPrices() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()

        LocatorSupport.tapPoint(activity, "p1")

        val texts = Screen.texts(activity)
        assertTrue(LocatorSupport.find<PointInfoFragment>(activity) != null)
        assertTrue(texts.contains("Лукойл"))
        assertTrue(texts.contains("Москва, Тверская ул., 1"))
        // p1 has no wash services, so p2's "Мойка кузова" must not appear on its card.
        assertFalse(texts.contains("Мойка кузова"))
        // The signed-in employee's card: the station's fuels with their prices, read with the card pulled up.
        LocatorSupport.pullCardUp(activity)
        val fuels = SignedIn.rows(activity, "services_on_card_recycler")
        // In each fuel row, the second text is the fuel name and the third ends in the price after
        // its last space. Passing fuels.toString() as the message prints the rows that were read
        // when the check fails.
        assertEquals(fuels.toString(), listOf("ДТ" to "65.5", "АИ-95" to "58.1"), fuels.map { it[1] to it[2].substringAfterLast(' ') })
        // Each price with the day it was set (dd.MM), as the server sends it.
        val day = LocatorSupport.diesel.priceDate.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM"))
        assertEquals(fuels.toString(), listOf(day, day), fuels.map { it[0].substringAfterLast(' ') })
        Screen.assertTextsApart(activity)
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
