/*
 * Tests the PPR Pay order history of the signed-in employee's card. openHistory seeds five ledger
 * orders, opens the locator tab and then opens PprPayHistoryFragment through the employee flow.
 * rows reads each list row's order number back by picking the one row text that is a ledger order
 * id. Every expected list follows from the seeded states, ages, types and cards.
 */
package ru.evdenia.mobileapp.locator

import android.app.Activity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import stubs.server.OrderRecord
import stubs.server.StubServer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PayHistoryTest {

    /**
     * Creates an order daysAgo days before now, ending ten minutes (600000 ms) after creation. The
     * state is set after construction. For example, daysAgo 2 gives a creation time of now minus
     * 172800000 ms.
     */
    private fun order(id: String, type: String, state: String, daysAgo: Int, card: String = LocatorSupport.CARD, point: String = "p1") {
        val created = Date(System.currentTimeMillis() - daysAgo * 24 * 3600_000L)
        StubServer.state.ledger.orders[id] = OrderRecord(
            id, card, type, "77", listOf(point), null, null, "1000", "20", created, Date(created.time + 600_000), "0"
        ).also { it.state = state }
    }

    /** The order numbers the history list shows, top to bottom. */
    private fun rows(activity: Activity): List<String> {
        // single requires exactly one text in each row to equal an order id. A row with none or
        // with two throws.
        return Screen.rows(activity.findViewById(R.id.history_orders_recycler)).map { texts -> texts.single { it in StubServer.state.ledger.orders } }
    }

    private fun openHistory(): Activity {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        // 104 is READY, not finished, and 105 belongs to another card, so the list should hold
        // only 101, 102 and 103.
        order("101", "COMMON", "COMPLETED", 3)
        order("102", "TRK", "REFUSED", 2, point = "p2")
        order("103", "COMMON", "CANCELED", 1)
        order("104", "COMMON", "READY", 0)
        order("105", "COMMON", "COMPLETED", 4, card = "7005830900000099")
        val activity = LocatorSupport.openEmployeeLocator().get()
        // What the More menu's PPR Pay history entry runs.
        LocatorSupport.find<EmployeeFlowFragment>(activity)!!.openFragment(PprPayHistoryFragment.createInstance())
        Screen.settle()
        return activity
    }

    /** The card's finished orders, newest first, each with its point's address (a point without a brand shows none). */
    @Test
    fun historyListsTheCardsFinishedOrdersNewestFirstWithTheirPoints() {
        val activity = openHistory()

        // Newest first: 103 was created one day ago, 102 two days ago and 101 three days ago.
        assertEquals(listOf("103", "102", "101"), rows(activity))
        // For each row, this takes the first server point address found among its texts, or null.
        // Order 102 is at p2, the car wash with no brand, so its row shows no address.
        val addresses = Screen.rows(activity.findViewById(R.id.history_orders_recycler))
            .map { texts -> StubServer.state.locator.points.values.map { it.address }.firstOrNull { it in texts } }
        assertEquals(listOf("Москва, Тверская ул., 1", null, "Москва, Тверская ул., 1"), addresses)
    }

    /** The sort switch turns the order; the filter keeps the states and types checked, and nothing checked means all. */
    @Test
    fun sortTurnsTheListAndTheFilterKeepsTheCheckedStatesAndTypes() {
        val activity = openHistory()

        // The sort switch turns the list to oldest first.
        LocatorSupport.click(activity.findViewById(R.id.sort_by_layout))
        assertEquals(listOf("101", "102", "103"), rows(activity))

        LocatorSupport.click(activity.findViewById(R.id.filters_layout))
        var dialog = ShadowDialog.getLatestDialog()
        // Completed, rejected and common are checked. 101 is COMMON and COMPLETED. 102 is REFUSED
        // but of type TRK, and 103 is COMMON but CANCELED. So only 101 passes both its state and
        // its type.
        LocatorSupport.click(dialog.findViewById(R.id.checkbox_completed_order))
        LocatorSupport.click(dialog.findViewById(R.id.checkbox_rejected_order))
        LocatorSupport.click(dialog.findViewById(R.id.checkbox_common_order))
        LocatorSupport.click(dialog.findViewById(R.id.button_ok))
        assertEquals(listOf("101"), rows(activity))

        LocatorSupport.click(activity.findViewById(R.id.filters_layout))
        dialog = ShadowDialog.getLatestDialog()
        // The checks made before OK are still set when the dialog opens again.
        assertEquals(true, dialog.findViewById<CheckBox>(R.id.checkbox_rejected_order).isChecked)
        // Clearing leaves nothing checked, which the list treats as no filter. All three orders
        // come back, still oldest first, as the sort switch set.
        LocatorSupport.click(dialog.findViewById(R.id.clear_filter_button))
        LocatorSupport.click(dialog.findViewById(R.id.button_ok))
        assertEquals(listOf("101", "102", "103"), rows(activity))
    }
}
