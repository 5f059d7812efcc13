package ru.evdenia.mobileapp.payments

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.locator.LocatorSupport
import stubs.server.StubServer
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BarcodePaymentTest {

    private val card = "7005830900002222"

    /** From the home: the locator tab, the station's marker, then "pay by barcode" on its card. */
    private fun payFromPointCard(activity: FragmentActivity) {
        LocatorSupport.addPoints()
        LocatorSupport.openLocatorTab(activity)
        LocatorSupport.tapPoint(activity, "p1")
        SignedIn.click(activity, "ppayBarcodeLayout")
        SignedIn.click(activity, "payFromBarcodeButton")
        // The device knows no location: the app asks whether the user is at the station.
        ru.evdenia.mobileapp.cards.ManagerSession.answerDialog()
        SignedIn.settle()
    }

    @Test
    fun barcodeOrderIsCreatedShownAndPaid() {
        val activity = SignedIn.employee("79002223344", card, ppay = true).get() as FragmentActivity
        val second = "7005831100007777"
        StubServer.state.addCard(second, "0000", "79002223344")
        StubServer.state.ledger.ppayCards += second

        // Two PPR Pay cards: the second is chosen on its row; the PIN typed at the start is within 15 minutes: no PIN.
        payFromPointCard(activity)
        // The card's limits open from its row; the toolbar's back arrow returns to the card choice.
        Screen.tapRow(SheetSteps.view(activity, "select_card_layout"), "7005 831100", inner = R.id.limitsLink)
        SignedIn.settle()
        assertEquals("7005 831100007777", SheetSteps.view<Toolbar>(activity, "toolbar").title.toString())
        SheetSteps.back(activity)
        assertTrue(SheetSteps.isShown(activity, "select_card_layout"))
        SheetSteps.clickRow(activity, "select_card_layout", "7005 831100")
        SheetSteps.click(activity, "btn_next")

        val order = StubServer.state.ledger.orders.values.single()
        assertEquals(second, order.cardNumber)
        assertEquals(listOf("p1"), order.points)
        assertEquals("READY", order.state)
        // The barcode (track 2) is shown digit by digit.
        val shown = SignedIn.sheetTexts(activity, "PaymentsBottomSheetFlow")
        assertTrue(shown.joinToString("").contains(order.track2))

        StubServer.state.ledger.payOrder(order.id)
        SignedIn.wait(5)

        assertTrue(SignedIn.sheetTexts(activity, "PaymentsResults").contains("Подробнее в PPR Pay"))
        // A barcode result shows its own body only: none of the fields of an order from the car.
        assertTrue(listOf("orderColumn", "orderLitres", "orderService", "orderedValues").none { SheetSteps.isShown(activity, it, "PaymentsResults") })
    }

    /** While the station forms the barcode, the sheet shows its progress circle. */
    @Test
    fun barcodeBeingFormedShowsTheProgressCircle() {
        val activity = SignedIn.employee("79002223344", card, ppay = true).get() as FragmentActivity
        StubServer.state.ledger.pollsToReady = 5

        payFromPointCard(activity)

        assertEquals("NOT_READY", StubServer.state.ledger.orders.values.single().state)
        assertTrue(SheetSteps.isShown(activity, "barcode_progress_bar"))
    }

    /** An order that lives 10 minutes shows 09:xx left, also on a phone set to a half-hour time zone. */
    @Test
    fun remainingTimeIsShownInMinutesInAHalfHourTimeZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val activity = SignedIn.employee("79002223344", card, ppay = true).get() as FragmentActivity
            payFromPointCard(activity)
            SignedIn.wait(2)

            val left = SheetSteps.view<TextView>(activity, "orderTimer").text.toString()
            assertTrue(left, left.startsWith("09:"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
