/*
 * Checks that each manager filter, picked on its own screen, changes the query sent for the
 * company's transactions and the rows shown. Four records are seeded so that, in the default
 * period, every filter value matches exactly one record except employee e1, who has two. The test
 * first compares the unfiltered query in full. Then, for each filter, it clears the others, taps
 * one row and applies it twice. Finally it compares that parameter of the last query and the row
 * count.
 */
package ru.evdenia.mobileapp.payments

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
import stubs.server.ManagedCard
import stubs.server.CompanyDepartment
import stubs.server.CompanyEmployee
import stubs.server.CompanyTransaction
import stubs.server.StubServer
import java.math.BigDecimal
import java.util.Date

/** Each manager filter, chosen on its screen from the transactions tab, builds its query (ManagerTransactionsRepository.getTransactions) and narrows the list. */
@RunWith(RobolectricTestRunner::class)
class ManagerTransactionFiltersTest {

    @Test
    fun eachFilterChosenOnItsScreenSendsItsQueryAndNarrowsTheList() {
        // Seeds the departments, employees and car whose names the filter rows are tapped by, plus
        // the TRANSACTIONS permission.
        val session = ManagerSession {
            departments["d1"] = CompanyDepartment("d1", "Логистика", null)
            departments["d2"] = CompanyDepartment("d2", "Продажи", null)
            employees["e1"] = CompanyEmployee("e1", "Сергей Орлов", "79001110001", "d1")
            employees["e2"] = CompanyEmployee("e2", "Анна Смирнова", "79001110002", "d2")
            cards["7005830000000001"] = ManagedCard("7005830000000001").apply { carNumber = "А123ВС77" }
            permissions += "TRANSACTIONS"
        }
        val book = StubServer.state.companyTransactions
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        book.add(CompanyTransaction("t1", "7005830000000001", Date(now - day), "ДТ", BigDecimal.TEN, BigDecimal.TEN, employeeId = "e1", departmentId = "d1", carNumber = "А123ВС77", brandId = 5, brandName = "Лукойл"))
        book.add(CompanyTransaction("t2", "7005830000000002", Date(now - 2 * day), "Мойка", BigDecimal.ONE, BigDecimal.TEN, transType = 1, serviceId = 10, employeeId = "e2", departmentId = "d2", regionId = 69, regionName = "Тверь"))
        book.add(CompanyTransaction("t3", "7005830000000001", Date(now - 3 * day), "ДТ", BigDecimal.ONE, BigDecimal.TEN, typeId = 2, employeeId = "e1", departmentId = "d1", warnings = listOf("Время" to "Ночью")))
        // 100 days old, outside the default 30-day period, so it is never among the rows counted;
        // with t1 to t3 inside the period, shown() starts at 3.
        book.add(CompanyTransaction("t4", "7005830000000002", Date(now - 100 * day), "Штраф", BigDecimal.ONE, BigDecimal.TEN, transType = 5, serviceId = 1))
        val activity = session.openOffice()
        SignedIn.click(activity, "transactionsMenuItem")
        // Local functions re-read the list and the query log on each call, so every check sees the
        // state after the latest tap.
        fun shown() = Screen.rows(TransactionSteps.onTop(activity, "transactionsRecyclerView")).size
        fun query() = book.queries.last()

        // No filter: the last 30 days, newest first; every filter key goes out empty.
        assertEquals(3, shown())
        // The whole parameter map is compared at once, so any extra, missing or changed key fails
        // here.
        assertEquals(
            mapOf("limit" to "10", "offset" to "0", "cards" to "", "sortBy" to "DATE", "sortOrder" to "DESC",
                "transactionTypes" to "", "isOnlySusp" to "false", "departments" to "", "employees" to "", "cars" to "",
                "services" to "", "brands" to "", "regions" to "", "format" to "JSON", "refresh" to "1"),
            query(),
        )

        // Each filter alone: its screen opened from the filters, its row tapped, applied there and on the filters.
        listOf(
            Triple(R.id.transactionTypeFilterLayout, "Возврат", "transactionTypes" to "2"),
            Triple(R.id.departmentFilterLayout, "Продажи", "departments" to "d2"),
            Triple(R.id.employeeFilterLayout, "Сергей Орлов", "employees" to "e1"),
            Triple(R.id.carsFilterLayout, "А123ВС77", "cars" to "А123ВС77"),
            // The manager's services go out under "services".
            Triple(R.id.serviceFilterLayout, "Мойка", "services" to "10"),
            Triple(R.id.brandFilterLayout, "Лукойл", "brands" to "5"),
            Triple(R.id.serviceRegionFilterLayout, "Тверь", "regions" to "69"),
        ).forEach { (screen, row, sent) ->
            click(activity, R.id.transactionsFiltersLayout)
            // Clearing first leaves only this round's filter active, so the previous round's
            // choice cannot narrow the list.
            click(activity, R.id.clearFilterButton)
            click(activity, screen)
            clickRow(activity, row)
            // Applied once on the filter's own screen and once on the filters screen; the query is
            // read only after both.
            click(activity, R.id.applyFiltersButton)
            click(activity, R.id.applyFiltersButton)
            // The row name is the failure message, naming the filter that broke.
            assertEquals(row, sent.second, query()[sent.first])
            // Only e1 has two records in the period, t1 and t3; every other value matches one
            // record, for example services 10 only t2, since t4 is out of the period.
            assertEquals(row, if (sent.first == "employees") 2 else 1, shown())
        }
    }
}
