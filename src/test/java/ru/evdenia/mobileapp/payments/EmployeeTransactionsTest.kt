/*
 * Checks the employee's transactions tab against records seeded in StubServer's ledger for one
 * card. The first test seeds three records, two recent and one 400 days old. It then checks which
 * rows show, their order, the quantity format and a sum shown on screen. The second test stops the
 * server before the tab opens and checks that the loading shimmer is neither shown nor running
 * afterwards.
 */
package ru.evdenia.mobileapp.payments

import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import stubs.server.StubServer
import stubs.server.TransactionRecord
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EmployeeTransactionsTest {

    private val card = "7005830900001111"

    /**
     * Each record is 20 at 55.10, that is 1102; days back are multiplied by a Long, so 400 days
     * does not overflow Int.
     */
    private fun transaction(id: String, daysAgo: Int, service: Int, name: String, brand: Int, brandName: String, pos: String) =
        StubServer.state.ledger.addTransaction(
            TransactionRecord(
                id, card, Date(System.currentTimeMillis() - daysAgo * 86_400_000L), service, name, brand, brandName,
                BigDecimal("20"), BigDecimal("55.10"), posName = pos,
            )
        )

    @Test
    fun employeeSeesTheCardTransactionsOnTheTransactionsTab() {
        val controller = SignedIn.employee("79001112233", card)
        transaction("t1", 1, 3, "АИ-95", 10, "Лукойл", "АЗС 101")
        transaction("t2", 2, 7, "ДТ", 11, "Роснефть", "АЗС 202")
        transaction("t3", 400, 3, "АИ-95", 10, "Лукойл", "АЗС 303")
        val activity = controller.get()

        SignedIn.click(activity, "transactionsMenuItem")

        // The last 30 days, newest first; the 400-day-old one is outside the default period.
        val rows = SignedIn.rows(activity, "transactionsRecyclerView")
        assertEquals(listOf("АИ-95", "ДТ"), rows.map { it.first() })
        // Quantity 20 is shown with two decimals and a decimal comma.
        assertTrue(rows[0].contains("20,00 л"))
        // 3306 is 3 × 1102, not the 2204 of the two rows shown, so the text matched here is not
        // the sum of those two rows.
        assertTrue(Screen.texts(activity).any { it.filter(Char::isDigit) == "3306" })
    }

    @Test
    fun failedFirstLoadLeavesNoLoadingPlaceholder() {
        val activity = SignedIn.employee("79001112233", card).get() as FragmentActivity
        // The connection is lost before the employee opens the transactions.
        StubServer.stop()
        // finally starts the server again even when an assertion fails, so later tests do not find
        // it stopped.
        try {
            SignedIn.click(activity, "transactionsMenuItem")
            val shimmer = TransactionSteps.onTop<ShimmerFrameLayout>(activity, "shimmerLayout")
            assertFalse(shimmer.isShown)
            assertFalse(shimmer.isShimmerStarted)
        } finally {
            StubServer.start()
        }
    }
}
