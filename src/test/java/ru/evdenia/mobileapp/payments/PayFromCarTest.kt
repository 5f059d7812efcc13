package ru.evdenia.mobileapp.payments

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.locator.LocatorSupport
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.payments.SheetSteps.FLOW
import stubs.server.LocatorPoint
import stubs.server.LocatorTerminal
import stubs.server.OrderRecord
import stubs.server.StubServer
import stubs.server.TrkColumn
import stubs.server.TrkFuel
import stubs.server.TrkStation
import java.math.BigDecimal

/** PPR Pay from the car (OrderType TRK): from the station's card on the locator to the order the station fills. */
@RunWith(RobolectricTestRunner::class)
class PayFromCarTest {

    private val card = "7005830900006666"

    /**
     * An employee with a PPR Pay card allowed АИ-95; on the locator, a station whose terminal st-5 takes orders
     * from the car at columns 1 and 2. The station's card offers pay from the car; with no location fix the
     * app asks whether the driver is at the station.
     */
    private fun start(configure: TrkStation.() -> Unit = {}): FragmentActivity {
        val activity = SignedIn.employee("79006667788", card, ppay = true).get() as FragmentActivity
        StubServer.state.home.info(card).onlineLimits = listOf(
            mapOf("individual" to false, "size" to 10000, "spentSize" to 0, "periodId" to 3, "commonLimit" to 0,
                "service" to mapOf("id" to 3, "name" to "АИ-95", "unit" to "л")),
        )
        val station = TrkStation(
            listOf(
                TrkColumn(1, listOf(TrkFuel("p7", 7, "ДТ", BigDecimal("61.00")))),
                TrkColumn(2, listOf(TrkFuel("p3", 3, "АИ-95", BigDecimal("55.50")))),
            ),
        ).apply(configure)
        StubServer.state.locator.addPoint(LocatorPoint("pt-5", "АЗС 5", 55.7, 37.6, "Москва", abilityRefuelAtTRK = true,
            terminals = listOf(LocatorTerminal("st-5", station = station))))
        LocatorSupport.find<EmployeeFlowFragment>(activity)!!.openFragment(LocatorFragment.createInstance())
        SignedIn.settle()
        LocatorSupport.tapPoint(activity, "pt-5")
        SignedIn.click(activity, "ppayFromCarLayout")
        SignedIn.click(activity, "payFromCarButton")
        ru.evdenia.mobileapp.cards.ManagerSession.answerDialog()
        SignedIn.settle()
        return activity
    }

    /** Column 2, АИ-95, a full tank of 45 litres set in the full-tank settings, confirmed; the PIN typed at the start still counts. */
    private fun order(activity: FragmentActivity): OrderRecord {
        SheetSteps.clickRow(activity, "select_column_layout", "2")
        SheetSteps.clickRow(activity, "select_service_layout", "АИ-95")
        // No full tank set yet: the switch opens its settings.
        SheetSteps.click(activity, "fuelTankSwitcher")
        SheetSteps.view<EditText>(activity, "fullFuelTankEditText", "FullFuelTankSettings").setText("45")
        SheetSteps.click(activity, "btn_next", "FullFuelTankSettings")
        SheetSteps.click(activity, "fuelTankSwitcher")
        assertEquals("45", SheetSteps.view<EditText>(activity, "orderLitresEditText").text.toString())
        SheetSteps.click(activity, "btn_next")
        SheetSteps.click(activity, "btn_next")
        return StubServer.state.ledger.orders.values.single()
    }

    @Test
    fun orderFromTheCarIsCreatedFilledAndPaid() {
        val activity = start { takePistolBefore = true }

        // The station asks to take the pistol first: its warning comes before the card.
        assertTrue(SignedIn.sheetTexts(activity, FLOW).toString(), SheetSteps.view<android.view.View>(activity, "takePistolsWarning").isShown)
        SheetSteps.click(activity, "btn_next")
        val order = order(activity)

        assertEquals("TRK", order.orderType)
        assertEquals(listOf("st-5"), order.points)
        assertEquals("2", order.gasColumn!!.get("name").asString)
        assertEquals(3, order.service!!.get("id").asInt)
        assertEquals("45.00", order.quantity)
        assertEquals("2497.50", order.amount)
        SignedIn.wait(3)
        assertEquals("READY", order.state)
        // No reading from the column yet: the still image, nothing dispensed, and the pistol must be in.
        val before = SignedIn.sheetTexts(activity, FLOW)
        assertTrue(before.toString(), before.containsAll(listOf("0 л из 45 л", "Пистолет должен быть вставлен")))
        assertTrue(SheetSteps.isShown(activity, "ppayCircleImage"))

        // The column reports 12.5 litres.
        StubServer.state.ledger.startFuelling(order.id, BigDecimal("12.50"))
        SignedIn.wait(3)
        val fuelling = SignedIn.sheetTexts(activity, FLOW)
        assertTrue(fuelling.toString(), fuelling.containsAll(listOf("Топливо заливается", "12.5 л из 45 л")))
        // The column stops at 40 litres.
        StubServer.state.ledger.payOrder(order.id, BigDecimal("40.00"))
        SignedIn.wait(3)
        assertEquals("COMPLETED", order.state)
        val count = SignedIn.polls(order.id)
        SignedIn.wait(6)
        assertEquals("polling stops once the order is paid", count, SignedIn.polls(order.id))
        val results = SignedIn.sheetTexts(activity, "PaymentsResults")
        assertTrue(results.toString(), results.containsAll(listOf("Заказ № ${order.id}", "40.00 л", "2220.00 ₽", "45.00 л / 2497.50 ₽")))
    }

    @Test
    fun orderMadeBeforeThePistolAsksToTakeItAndStopsPollingOnceCancelled() {
        val activity = start { orderBefore = true }
        // The station takes the order before the pistol: its warning comes before the card.
        assertTrue(SheetSteps.isShown(activity, "dontTakePistolsWarning"))
        SheetSteps.click(activity, "btn_next")
        val order = order(activity)
        SignedIn.wait(3)
        // The order is ready and its column too: the sheet asks to take the pistol.
        assertTrue(SheetSteps.isShown(activity, "trkOrderWarningTakePistol"))

        StubServer.state.ledger.cancelOrder(order.id)
        SignedIn.wait(3)
        val count = SignedIn.polls(order.id)
        SignedIn.wait(6)

        assertEquals("CANCELED", order.state)
        assertEquals(count, SignedIn.polls(order.id))
    }

    /**
     * At a station with no minimum order, emptying the litres field leaves "next" enabled; a tap on it then keeps
     * the amount screen and orders nothing, instead of failing on the empty number.
     */
    @Test
    fun nextWithEmptyLitresStaysOnTheAmountScreen() {
        val activity = start { takePistolBefore = true; minAmount = BigDecimal.ZERO; minQuantity = BigDecimal.ZERO }
        SheetSteps.click(activity, "btn_next")
        SheetSteps.clickRow(activity, "select_column_layout", "2")
        SheetSteps.clickRow(activity, "select_service_layout", "АИ-95")
        val litres = SheetSteps.view<EditText>(activity, "orderLitresEditText")
        Screen.tap(litres)
        litres.setText("")
        SignedIn.settle()

        SheetSteps.click(activity, "btn_next")

        assertTrue(SheetSteps.isShown(activity, "orderLitresEditText"))
        assertTrue(StubServer.state.ledger.orders.isEmpty())
    }

    /**
     * A cancel the station turns down, because the column stopped while the cancel was on its way, leaves the
     * order on screen and still followed: its result is shown.
     */
    @Test
    fun cancelTurnedDownStillShowsTheOrdersResult() {
        val activity = start { takePistolBefore = true }
        SheetSteps.click(activity, "btn_next")
        val order = order(activity)
        SignedIn.wait(3)
        SheetSteps.click(activity, "refuseOrderButton")

        // The server answers the cancel late: the app polls meanwhile, and the column stops at 40 litres.
        synchronized(StubServer.state) {
            ru.evdenia.mobileapp.cards.ManagerSession.answerDialog()
            SignedIn.wait(3)
            StubServer.state.ledger.payOrder(order.id, BigDecimal("40.00"))
        }
        SignedIn.wait(3)

        assertEquals("COMPLETED", order.state)
        val results = SignedIn.sheetTexts(activity, "PaymentsResults")
        assertTrue(results.toString(), results.contains("40.00 л"))
    }
}
