/*
 * Tests the employee home's service button and the barcode screen it opens. It checks the tap's
 * analytics event, the first card's barcode, and switching cards through the bottom-sheet list.
 * Two cards are seeded for the employee's phone: the screen opens on the first, and the sheet row
 * is found by product name. The barcode image is drawn in the background, so each time the test
 * waits with Ecosystem.await before checking it.
 */
package ru.evdenia.mobileapp.services

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.awaitAmplitudeEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeCardsListBottomSheet
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.home.Home
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServiceBarcodeTest {

    @Before
    fun data() = StubServer.reset()

    /** The employee home's service button, tracked under its word, opens the card's barcode; another card picked in the list gets its own barcode. */
    @Test
    fun serviceButtonShowsTheCardBarcodeAndThePickerSwitchesCards() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        // Both cards belong to the signed-in phone and differ in product name; the barcode screen
        // opens on the first one.
        StubServer.state.addCard("7005830900005555", "1234", Home.PHONE).productName = "Мойка"
        StubServer.state.addCard("7005830900006666", "1234", Home.PHONE).productName = "Топливо"
        val activity = Home.open(Home.signIn())
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        // The row is found by its text 'Services', and the tap goes to its inner R.id.button view.
        Screen.tapRow(home.requireView().findViewById(R.id.topButtonsRecyclerView), "Services", inner = R.id.button)
        // The tap is tracked under the button's word.
        val clicks = awaitAmplitudeEvents {
            // Keeps only click events whose Context property is the service entry point.
            it.getString("event_type") == "Element click" && it.getJSONObject("event_properties").optString("Context") == "Точка входа в Сервис"
        }
        // Exactly one such click is expected, named 'Оплатить' even though the row was found by
        // 'Services'.
        assertEquals(listOf("Оплатить"), clicks.map { it.getJSONObject("event_properties").getString("Element name") })

        val barcode = Home.fragment<ServiceBarcodeFragment>(activity).requireView()
        // track2 shows the first card's number.
        assertEquals("7005830900005555", barcode.findViewById<TextView>(R.id.track2).text.toString())
        // The barcode is drawn in the background: the image shows once it is ready.
        Ecosystem.await { barcode.findViewById<View>(R.id.barcode_image).isShown }
        assertTrue(barcode.findViewById<View>(R.id.barcode_image).isShown)

        // Tapping the card number opens the card list as a bottom sheet.
        Screen.tap(barcode.findViewById(R.id.cardNumber))
        val sheet = Home.fragment<ServiceBarcodeCardsListBottomSheet>(activity)
        // The sheet's list lives in its dialog, so it is looked up through sheet.dialog.
        Screen.tapRow(sheet.dialog!!.findViewById(R.id.cardListRecycleView), "Топливо")

        assertEquals("7005830900006666", barcode.findViewById<TextView>(R.id.track2).text.toString())
        // The number and product name switch to the picked card.
        assertEquals("Топливо", barcode.findViewById<TextView>(R.id.cardProduct).text.toString())
        // The picked card's barcode is drawn again in the background, so the wait is repeated.
        Ecosystem.await { barcode.findViewById<View>(R.id.barcode_image).isShown }
        assertTrue(barcode.findViewById<View>(R.id.barcode_image).isShown)
    }
}
