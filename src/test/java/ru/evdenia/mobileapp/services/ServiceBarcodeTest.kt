package ru.evdenia.mobileapp.services

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeCardsListBottomSheet
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.home.Home
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServiceBarcodeTest {

    @Before
    fun data() = StubServer.reset()

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The employee home's service button opens the card's barcode; another card picked in the list gets its own barcode. */
    @Test
    fun serviceButtonShowsTheCardBarcodeAndThePickerSwitchesCards() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900005555", "1234", Home.PHONE).productName = "Мойка"
        StubServer.state.addCard("7005830900006666", "1234", Home.PHONE).productName = "Топливо"
        val activity = Home.open(Home.signIn())
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        val buttons = home.requireView().findViewById<RecyclerView>(R.id.topButtonsRecyclerView)
        layout(buttons)
        buttons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screen.settle()

        val barcode = Home.fragment<ServiceBarcodeFragment>(activity).requireView()
        assertEquals("7005830900005555", barcode.findViewById<TextView>(R.id.track2).text.toString())
        assertTrue(barcode.findViewById<View>(R.id.barcode_image).isShown)

        barcode.findViewById<View>(R.id.cardNumber).performClick()
        Screen.settle()
        val sheet = Home.fragment<ServiceBarcodeCardsListBottomSheet>(activity)
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.cardListRecycleView)
        layout(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screen.settle()

        assertEquals("7005830900006666", barcode.findViewById<TextView>(R.id.track2).text.toString())
        assertEquals("Топливо", barcode.findViewById<TextView>(R.id.cardProduct).text.toString())
        assertTrue(barcode.findViewById<View>(R.id.barcode_image).isShown)
    }
}
