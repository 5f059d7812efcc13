/*
 * Drives the payments sheet for a signed-in PPR Pay employee and checks the order state in the
 * stub server's ledger. openPayment shows PaymentsBottomSheetFlow for a COMMON order at point
 * pt-1. Whether an order then exists, and its state, shows whether the PIN pad was demanded and
 * how the server answered. Polling is measured by reading SignedIn.polls before and after a
 * stretch of SignedIn.wait: an unchanged count means the app read the order no more. The last test
 * calls the barcode builder directly, with no screen.
 */
package ru.evdenia.mobileapp.payments

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.EAN128CodeBuilderKt
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow
import stubs.server.StubServer

/** The PIN window, the order state polling and its stop, the payment error mapping and the barcode. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {

    private val card = "7005830900004444"
    private val flow = "PaymentsBottomSheetFlow"

    /**
     * ppay = true adds the card to the ledger's ppayCards before sign-in, so the payment flow is
     * open to it.
     */
    private fun start(): FragmentActivity = SignedIn.employee("79004445566", card, ppay = true).get() as FragmentActivity

    private fun openPayment(activity: FragmentActivity) {
        // The sheet is shown under the tag held in flow, which clickInSheet and sheetTexts use to
        // find it again.
        PaymentsBottomSheetFlow.createInstance(selectedPoint = Point("pt-1").apply { name = "АЗС 1"; latitude = 55.7; longitude = 37.6; address = "Москва" }, orderType = OrderType.COMMON)
            .show(activity.supportFragmentManager, flow)
        SignedIn.settle()
    }

    @Test
    fun pinIsAskedAgainOnlyAfterFifteenMinutes() {
        val activity = start()
        // The PIN typed at the start was 16 minutes ago.
        App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class).providePaymentsPreferences().edit()
            .putLong("LAST_TIME_ENTERED_PIN_CODE", System.currentTimeMillis() - 16 * 60 * 1000).commit()

        openPayment(activity)
        // No order yet: the sheet stopped at its PIN pad instead of creating one.
        assertTrue(StubServer.state.ledger.orders.isEmpty())

        // Each of the four digits of SignedIn.PIN is tapped on the sheet's own pad; only after
        // that does the order exist.
        SignedIn.PIN.forEach { SignedIn.clickInSheet(activity, flow, "pin_pad_button$it") }
        assertEquals("READY", StubServer.state.ledger.orders.values.single().state)
    }

    @Test
    fun refusedOrderStopsPollingAndShowsTheResult() {
        val activity = start()
        openPayment(activity)
        val order = StubServer.state.ledger.orders.values.single()

        SignedIn.clickInSheet(activity, flow, "refuseOrderButton")
        // Confirms the refusal in the dialog it opens.
        ru.evdenia.mobileapp.cards.ManagerSession.answerDialog()
        SignedIn.wait(5)

        assertEquals("REFUSED", order.state)
        // Reads are counted once REFUSED is seen; equal counts 10 seconds later show that no read
        // followed the final state.
        val count = SignedIn.polls(order.id)
        SignedIn.wait(10)
        assertEquals("polling stops at a final state", count, SignedIn.polls(order.id))
        assertTrue(SignedIn.sheetTexts(activity, "PaymentsResults").isNotEmpty())
    }

    @Test
    fun unpaidOrderExpiresAndPollingStops() {
        val activity = start()
        // The server lets an unpaid order live 3 seconds, after which it reports EXPIRED.
        StubServer.state.ledger.orderLifetimeSeconds = 3
        openPayment(activity)
        val order = StubServer.state.ledger.orders.values.single()
        // READY is polled every 4 seconds.
        val early = SignedIn.polls(order.id)
        // Lets 3 seconds of real time pass, the order's lifetime; SignedIn.wait only moves the
        // main looper's clock.
        Thread.sleep(3000)
        SignedIn.wait(9)

        assertEquals("EXPIRED", order.state)
        // The count grew, so the app kept reading the order while it was READY, until it saw
        // EXPIRED.
        assertTrue(SignedIn.polls(order.id) > early)
        val count = SignedIn.polls(order.id)
        SignedIn.wait(9)
        assertEquals(count, SignedIn.polls(order.id))
    }

    @Test
    fun serverRefusalIsShownWithItsText() {
        val activity = start()
        // No active orders allowed per card, so the server refuses creation.
        StubServer.state.ledger.activeOrdersPerCard = 0

        openPayment(activity)

        assertTrue(StubServer.state.ledger.orders.isEmpty())
        // The refusal's text reaches the results sheet as the server sent it.
        assertTrue(SignedIn.sheetTexts(activity, "PaymentsResults").contains("По карте уже есть активный заказ"))
    }

    @Test
    fun barcodeIsCode128OfTheTrack() {
        val builder = EAN128CodeBuilderKt(App.get())
        // The height of 250 is kept exactly, while the width may grow past 750.
        val bitmap = builder.textToImageEncode("7005830900004444=1234567890", 750, 250)
        assertNotNull(bitmap)
        assertEquals(250, bitmap!!.height)
        assertTrue(bitmap.width >= 750)
        // A value CODE_128 cannot hold gives no bitmap.
        assertNull(builder.textToImageEncode("штрихкод"))
        // The corner pixel and two neighbouring pixels in the middle row must not all match. At
        // least one middle pixel then differs from the background, which shows that bars were
        // drawn.
        assertFalse(bitmap.getPixel(0, 0) == bitmap.getPixel(bitmap.width / 2, 125) && bitmap.getPixel(bitmap.width / 2 + 1, 125) == bitmap.getPixel(0, 0))
    }
}
