/*
 * Checks the manager's transactions tab on a company with twelve records seeded by office(), which
 * also opens the tab. The tests page the list, open the analytics sheet, search by name and apply
 * the suspicious-only filter. They also pick a period on the calendar, check the calendar's day
 * colours, open a suspicious and a plain transaction, and stop the server before a first load.
 * Checks read both the rows on screen and the queries and request log StubServer recorded. Because
 * later steps depend on earlier ones, the order of taps within a test matters.
 */
package ru.evdenia.mobileapp.payments

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarView
import ru.evdenia.mobileapp.payments.TransactionSteps.click
import ru.evdenia.mobileapp.payments.TransactionSteps.onTop
import ru.evdenia.mobileapp.payments.TransactionSteps.topTexts
import stubs.server.CompanyDepartment
import stubs.server.CompanyEmployee
import stubs.server.CompanyTransaction
import stubs.server.StubServer
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ManagerTransactionsTest {

    /**
     * Every record in office() is on this card, and the suspicious test expects it in the details
     * request path.
     */
    private val card = "7005830000000001"

    /** A manager whose company has 12 transactions: 10 by Sergey, 2 by Anna, the newest (hers) suspicious. */
    private fun office(): FragmentActivity {
        // Both employees are in d1, the department the details screen is expected to show.
        val session = ManagerSession {
            departments["d1"] = CompanyDepartment("d1", "Логистика", null)
            employees["e1"] = CompanyEmployee("e1", "Сергей Орлов", "79001110001", "d1")
            employees["e2"] = CompanyEmployee("e2", "Анна Смирнова", "79001110002", "d1")
            permissions += "TRANSACTIONS"
        }
        val book = StubServer.state.companyTransactions
        val now = System.currentTimeMillis()
        (1..10).forEach {
            // s1 to s10 are one to ten hours old, so they sort after a2 (ten minutes old) and
            // before a1 (twenty hours old).
            book.add(CompanyTransaction("s$it", card, Date(now - it * 3_600_000L), "ДТ", BigDecimal("30"), BigDecimal("60"), employeeId = "e1", departmentId = "d1"))
        }
        book.add(CompanyTransaction("a1", card, Date(now - 20 * 3_600_000L), "АИ-92", BigDecimal("20"), BigDecimal("50"), employeeId = "e2", departmentId = "d1"))
        // The newest record and the only one with warnings, so it is the first row and the one the
        // suspicious filter keeps.
        book.add(
            CompanyTransaction(
                "a2", card, Date(now - 600_000L), "АИ-95", BigDecimal("70"), BigDecimal("55"), employeeId = "e2",
                departmentId = "d1", carNumber = "А123ВС77", carModel = "Газель Next", posAddress = "Тверь, Речная 5",
                warnings = listOf("Объём бака" to "Заправлено больше объёма бака", "Время" to "Заправка ночью"),
            )
        )
        val activity = session.openOffice()
        SignedIn.click(activity, "transactionsMenuItem")
        return activity
    }

    private fun list(activity: FragmentActivity) = onTop<RecyclerView>(activity, "transactionsRecyclerView")

    /** How many rows the list shows, read through. */
    private fun shown(activity: FragmentActivity) = Screen.rows(list(activity)).size

    /**
     * The offset of each query the company transactions received, in the order they came.
     */
    private fun offsets() = StubServer.state.companyTransactions.queries.map { it["offset"] }

    @Test
    fun managerPagesSearchesFiltersAndSumsUpTheCompanyTransactions() {
        val activity = office()

        // Pages of 10; the list scrolled to its end asks for the next page.
        assertEquals("10", StubServer.state.companyTransactions.queries.first()["limit"])
        // Reads the rows before scrolling, as ManagerOffice.scrollToEnd does.
        ManagerSession.rows(list(activity))
        // 20 000 pixels is far past the end of ten rows; reaching the end is what asks for the
        // next page.
        list(activity).scrollBy(0, 20_000)
        SignedIn.settle()
        // The first page, offset 0, holds a2 and s1 to s9; the second, offset 10, brings s10 and
        // a1, so 12 rows in all; distinct() drops repeated asks for the same page.
        assertEquals(listOf("0", "10"), offsets().distinct())
        assertEquals(12, shown(activity))

        // The analytics of the selection.
        click(activity, "analyticsLayout")
        val sheet = activity.supportFragmentManager.findFragmentByTag("ManagerTransactionAnalyticsBottomSheet") as DialogFragment
        // The sheet's texts must include "12", matching the 12 records listed.
        assertTrue(SignedIn.sheetTexts(activity, "ManagerTransactionAnalyticsBottomSheet").contains("12"))
        // Dismissed and settled so that the next steps find the list screen on top, not the sheet.
        sheet.dismiss()
        SignedIn.settle()

        // The search (by the employee's name) after the typing stops.
        onTop<EditText>(activity, "searchInput").setText("Анна")
        SignedIn.wait(1)
        assertEquals(2, shown(activity))
        // The name goes out in the cards parameter; Anna is e2, who has a1 and a2, hence the 2
        // rows above.
        assertEquals("Анна", StubServer.state.companyTransactions.queries.last()["cards"])

        // The suspicious-only filter, applied on the filters screen.
        click(activity, "transactionsFiltersLayout")
        click(activity, "isSuspiciousTransactionSwitcher")
        click(activity, "applyFiltersButton")
        // Only a2 has warnings, so one row is left, and the counter shows the one filter that is
        // on.
        assertEquals(1, shown(activity))
        assertEquals("true", StubServer.state.companyTransactions.queries.last()["isOnlySusp"])
        assertEquals("1", onTop<android.widget.TextView>(activity, "filtersCounterTextView").text.toString())
    }

    @Test
    fun periodChosenInTheCalendarIsTheListsPeriod() {
        val activity = office()
        val day = 86_400_000L
        // 40 days old, outside the default period, so it shows only when the chosen period covers
        // it.
        StubServer.state.companyTransactions.add(
            CompanyTransaction("old", card, Date(System.currentTimeMillis() - 40 * day), "Мойка", BigDecimal.ONE, BigDecimal("900"), transType = 1)
        )

        click(activity, "transactionsPeriodTextView")
        // The calendar may sit in the activity's own views or in a dialog; single() fails unless
        // exactly one dialog holds one.
        val calendar = ManagerSession.all(activity.window.decorView.rootView).filterIsInstance<CalendarView>().firstOrNull()
            ?: openDialogs(activity).filterIsInstance<CalendarView>().single()
        // Two days tapped on the calendar, then saved.
        calendar.dateSelect(midnight(System.currentTimeMillis() - 45 * day))
        calendar.dateSelect(midnight(System.currentTimeMillis() - 35 * day))
        Screen.tap(calendar.findViewById(TransactionSteps.id(activity, "txtSave")))
        SignedIn.settle()

        assertEquals(1, shown(activity))
        val format = java.text.SimpleDateFormat("dd.MM.yyyy")
        val from = format.format(Date(System.currentTimeMillis() - 45 * day))
        val to = format.format(Date(System.currentTimeMillis() - 35 * day))
        // Dates in the request path are day.month.year with leading zeros, and the path must end
        // with both dates and a slash.
        assertTrue(StubServer.state.requestLog.last { it.contains("/transactions/main/dateFrom/") }.endsWith("dateFrom/$from/dateTo/$to/"))
    }

    /** Reset to today, the calendar's days up to today read dark, their weekends red, apart from the grey days after today. */
    @Test
    fun calendarDaysThatCanBePickedStandApart() {
        val activity = office()
        click(activity, "transactionsPeriodTextView")
        // Here the calendar is searched for only in dialogs; single() fails if none or more than
        // one is shown.
        val calendar = openDialogs(activity).filterIsInstance<CalendarView>().single()
        Screen.tap(calendar.findViewById(TransactionSteps.id(activity, "txtReset")))
        // Unselected days that can be picked, weekend or not by their column, with their numbers' colours.
        val colours = ManagerSession.all(calendar)
            .filter { it.isShown && it.hasOnClickListeners() && it.id == TransactionSteps.id(activity, "cellView") }
            .map { cell ->
                val number = cell.findViewById<android.widget.TextView>(TransactionSteps.id(activity, "txtDate")).currentTextColor
                ((cell.parent as android.widget.GridView).getPositionForView(cell) % 7 >= 5) to number
            }
            .filter { it.second != android.graphics.Color.WHITE }
            .groupBy({ it.first }, { it.second }).mapValues { it.value.toSet() }
        // Cells are grouped by column: positions 5 and 6 of each row of seven count as weekend,
        // for example position 12 gives 12 % 7 = 5. White numbers are dropped before grouping.
        val grey = activity.getColor(ru.evdenia.mobileapp.R.color.secondary_text)
        assertEquals(setOf(false, true), colours.keys)
        // Each group must have exactly one colour, neither group may be grey, and weekdays and
        // weekends must differ.
        assertTrue(colours.toString(), colours.values.all { it.size == 1 && grey !in it } && colours[false] != colours[true])
    }

    /**
     * Zeroes hour, minute, second and millisecond in the default time zone, keeping the date of
     * time.
     */
    private fun midnight(time: Long): Date = java.util.Calendar.getInstance().apply {
        timeInMillis = time; set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }.time

    /** The views of the dialogs shown by the fragments at any depth. */
    private fun openDialogs(activity: FragmentActivity): List<android.view.View> {
        // Collects every DialogFragment at any depth by recursing into each fragment's child
        // manager.
        fun dialogs(manager: androidx.fragment.app.FragmentManager): List<DialogFragment> =
            manager.fragments.flatMap { (if (it is DialogFragment) listOf(it) else emptyList()) + dialogs(it.childFragmentManager) }
        // mapNotNull drops dialog fragments without a dialog or window; each window's view tree is
        // then flattened.
        return dialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }.flatMap(ManagerSession::all)
    }

    @Test
    fun suspiciousTransactionDetailsShowItsWarnings() {
        val activity = office()

        // a2 is the only АИ-95 record, the suspicious one; a1 is АИ-92.
        TransactionSteps.clickRow(activity, "transactionsRecyclerView", "АИ-95")

        val texts = topTexts(activity)
        // Both warnings of a2 appear in one text, joined by a line break in their seeded order.
        assertTrue(texts.toString(), texts.contains("Заправлено больше объёма бака\nЗаправка ночью"))
        assertTrue(texts.toString(), texts.contains("Анна Смирнова"))
        assertTrue(texts.toString(), texts.contains("Газель Next"))
        assertTrue(texts.toString(), texts.contains("Логистика"))
        // Opening a2 must request its details at this path, with the card and the transaction id.
        assertTrue(StubServer.state.requestLog.any { it.endsWith("transactions/cardNum/$card/idTrans/a2") })

        // A transaction that is not suspicious asks for no warnings.
        activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.settle()
        // The first ДТ row is s1, Sergey's newest.
        TransactionSteps.clickRow(activity, "transactionsRecyclerView", "ДТ")
        assertTrue(topTexts(activity).contains("Сергей Орлов"))
        // Still one details request in all, the one for a2, so opening s1 sent none.
        assertEquals(1, StubServer.state.requestLog.count { it.contains("/idTrans/") })
    }

    @Test
    fun failedFirstLoadLeavesNoLoadingPlaceholder() {
        // No records are seeded here; the test is only about the first load failing.
        val activity = ManagerSession { permissions += "TRANSACTIONS" }.openOffice()
        // The connection is lost before the manager opens the transactions.
        StubServer.stop()
        // finally restarts the server even when an assertion fails, so later tests do not find it
        // stopped.
        try {
            SignedIn.click(activity, "transactionsMenuItem")
            val shimmer = onTop<ShimmerFrameLayout>(activity, "shimmerLayout")
            assertFalse(shimmer.isShown)
            assertFalse(shimmer.isShimmerStarted)
        } finally {
            StubServer.start()
        }
    }
}
