package ru.evdenia.mobileapp.payments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.click
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.clickRow
import stubs.server.StubServer
import stubs.server.TransactionRecord
import java.math.BigDecimal
import java.util.Date

/** The employee's filters, chosen on their screens from the transactions tab (IEmployeeTransactionsApi.loadTransactions), answered by the server. */
@RunWith(RobolectricTestRunner::class)
class TransactionFiltersTest {

    private val card = "7005830900003333"

    private fun transaction(id: String, daysAgo: Int, service: Int, brand: Int) = StubServer.state.ledger.addTransaction(
        TransactionRecord(
            id, card, Date(System.currentTimeMillis() - daysAgo * 86_400_000L), service, "s$service", brand, "b$brand",
            BigDecimal.ONE, BigDecimal.TEN,
        )
    )

    @Test
    fun serviceBrandAndCardChosenOnTheirScreensNarrowTheList() {
        val activity = SignedIn.employee("79003334455", card).get() as FragmentActivity
        transaction("t1", 1, 3, 10)
        transaction("t2", 2, 7, 11)
        transaction("t3", 3, 3, 11)
        transaction("t4", 200, 7, 10)
        SignedIn.click(activity, "transactionsMenuItem")
        fun shown() = Screen.rows(TransactionSteps.onTop(activity, "transactionsRecyclerView")).size

        /** Opens the filters and, on the chooser [screen], taps the row [row]; applied on the chooser and on the filters. */
        fun choose(screen: Int, row: String, clear: Boolean = false) {
            click(activity, R.id.transactionsFiltersLayout)
            if (clear) click(activity, R.id.clearFilterButton)
            click(activity, screen)
            clickRow(activity, row)
            click(activity, R.id.applyFiltersButton)
            click(activity, R.id.applyFiltersButton)
        }

        // The last 30 days: the 200-day-old one is left out.
        assertEquals(3, shown())
        // The choices come from the filter endpoints; fuel and brand combine.
        choose(R.id.serviceFilterLayout, "s3")
        assertEquals(2, shown())
        choose(R.id.brandFilterLayout, "b11")
        assertEquals(1, shown())
        choose(R.id.cardFilterLayout, "3333", clear = true)
        assertEquals(3, shown())
    }
}
