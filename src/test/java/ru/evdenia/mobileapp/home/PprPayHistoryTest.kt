/*
 * Checks the PPR Pay order history that opens from the More tab. Orders are put into the stub
 * ledger before sign-in, the history loads them asynchronously, and the tests poll with
 * Home.waitFor until the rows appear. Screen.rows gives each recycler row as a list of its texts,
 * so orders are found by their id prefix. The employee tests call freshLegacyRepository after
 * sign-in and before opening the history, so the legacy interactor loads through a repository made
 * in the current App.
 */
package ru.evdenia.mobileapp.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeMoreFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerMoreFragment
import ru.evdenia.mobileapp.home.MoreSteps.shown
import ru.evdenia.mobileapp.home.MoreSteps.tap
import stubs.server.StubServer
import stubs.server.TransactionRecord
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PprPayHistoryTest {

    /**
     * Clears the stub server so that each test sees only the cards and orders it adds.
     */
    @Before
    fun reset() = StubServer.reset()

    /** From the employee's More, the PPR Pay history lists the card's finished orders, newest first, through PPayViewModel. */
    @Test
    fun employeeSeesTheFinishedOrdersOfTheCard() {
        // A second card on another phone; its order A-303 must stay out of the employee's history.
        StubServer.state.addCard("7005830900006666", "1234", "9005550000")
        // Ages are in minutes: A-301 is 120 minutes old and A-302 is 60, so newest first puts
        // A-302 ahead of A-301.
        MoreSteps.order("A-301", MoreSteps.CARD, "COMPLETED", 120)
        MoreSteps.order("A-302", MoreSteps.CARD, "EXPIRED", 60)
        MoreSteps.order("A-303", "7005830900006666", "COMPLETED", 30)
        val activity = MoreSteps.employee()
        // Must run after employee() has started the App and before the history opens.
        MoreSteps.freshLegacyRepository()
        tap(MoreSteps.more<EmployeeMoreFragment>(activity), R.id.pprPayOrderHistoryButton)
        val history = Home.fragment<PprPayHistoryFragment>(activity)

        // The card number is shown grouped, its first four digits apart from the other twelve.
        assertEquals("7005 830900005555", history.requireView().findViewById<android.widget.TextView>(R.id.cardNumberTextView).text.toString())
        Home.waitFor { Home.texts(activity).any { it.startsWith("A-3") } }
        // Only A-302 and A-301 are expected, in that order; A-303 belongs to the other card.
        assertEquals(listOf("A-302", "A-301"), ru.evdenia.mobileapp.Screen.rows(activity.findViewById(R.id.history_orders_recycler)).flatten().filter { it.startsWith("A-3") })
        // The history must also ask the server for the count of orders.
        assertTrue(StubServer.state.requestLog.any { it.startsWith("GET /pay/v2/orders-count") })
    }

    /**
     * A paid order shows what its card transaction spent; one paid within two hours whose transaction has not come
     * yet shows that it is being processed.
     */
    @Test
    fun paidOrdersShowWhatWasSpentOrThatTheyAreProcessed() {
        // A-401 is 20 minutes old and A-402 is 10; both are paid on the ledger, but only A-401
        // gets a card transaction.
        MoreSteps.order("A-401", MoreSteps.CARD, "READY", 20)
        MoreSteps.order("A-402", MoreSteps.CARD, "READY", 10)
        StubServer.state.ledger.payOrder("A-401")
        StubServer.state.ledger.payOrder("A-402")
        // The transaction is tied to A-401 through orderId; the fuel name Аи-95 shows up in that
        // order's spent line.
        StubServer.state.ledger.addTransaction(TransactionRecord(
            "t-401", MoreSteps.CARD, Date(), 2, "Аи-95", 1, "Лукойл", BigDecimal("30"), BigDecimal("50"), orderId = "A-401",
        ))
        val activity = MoreSteps.employee()
        MoreSteps.freshLegacyRepository()
        tap(MoreSteps.more<EmployeeMoreFragment>(activity), R.id.pprPayOrderHistoryButton)
        // Waits until a spent line has rendered, as it appears only after the transaction has
        // loaded.
        Home.waitFor { Home.texts(activity).any { it.startsWith("Text was spent") } }

        // Keys each row by its first text starting with A-4, so that a row can be found by order
        // id whatever its position.
        val rows = Screen.rows(activity.findViewById(R.id.history_orders_recycler)).associateBy { row -> row.first { it.startsWith("A-4") } }
        // Keeps only the spent or processing texts of a row, so each order is expected to show
        // exactly one of them.
        fun spentOrProcessed(order: String) = rows.getValue(order).filter { it.startsWith("Text was spent") || it == "Processed order" }
        assertEquals(listOf("Text was spent: 1500 30 л Аи-95"), spentOrProcessed("A-401"))
        assertEquals(listOf("Processed order"), spentOrProcessed("A-402"))
    }

    /** A state filter that leaves one order off the first page shows that order alone, not on top of the old page. */
    @Test
    fun filterMatchingOneOrderShowsItAlone() {
        (1..10).forEach { MoreSteps.order("A-5%02d".format(it), MoreSteps.CARD, "COMPLETED", it) }
        // Ten COMPLETED orders A-501 to A-510, 1 to 10 minutes old, come ahead of the CANCELED
        // A-599 at 600 minutes, which is expected to lie beyond the first page.
        MoreSteps.order("A-599", MoreSteps.CARD, "CANCELED", 600)
        val activity = MoreSteps.employee()
        MoreSteps.freshLegacyRepository()
        tap(MoreSteps.more<EmployeeMoreFragment>(activity), R.id.pprPayOrderHistoryButton)
        // Waits for the first page, the newest order A-501 included.
        Home.waitFor { "A-501" in Home.texts(activity) }
        val history = Home.fragment<PprPayHistoryFragment>(activity)
        // The filter dialog opens from filters_layout inside the filterLayout view.
        Screen.tap(history.requireView().findViewById<android.view.View>(R.id.filterLayout).findViewById(R.id.filters_layout))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Checks only the canceled state, then confirms with OK, which reloads the list.
        Screen.tap(dialog.findViewById(R.id.checkbox_canceled_order))
        Screen.tap(dialog.findViewById(R.id.button_ok))
        // Waiting for A-501 to vanish shows that the old page was replaced, not appended to.
        Home.waitFor { "A-501" !in Home.texts(activity) }
        assertEquals(listOf("A-599"), Screen.rows(activity.findViewById(R.id.history_orders_recycler)).flatten().filter { it.startsWith("A-5") })
    }

    /** A manager without personal cards gets the placeholder instead of the card picker. */
    @Test
    fun managerWithoutPersonalCardsSeesThePlaceholder() {
        // Only MAIN_PAGE is granted, and no card is added for this manager's phone.
        val activity = MoreSteps.manager(0, "MAIN_PAGE")
        tap(MoreSteps.more<ManagerMoreFragment>(activity), R.id.pprPayOrderHistoryButton)
        val history = Home.fragment<PprPayHistoryFragment>(activity)
        assertTrue(shown(history, R.id.noPersonalCardsLayout))
        assertFalse(shown(history, R.id.selectCardButton))
    }
}
