package ru.evdenia.mobileapp.cards

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.click
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.clickRow
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.top
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFiltersFragment

/** The manager's card screens, run from the manager home as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ManagerCardScreensTest {

    @Test
    fun filtersChosenOnTheirScreensReachTheListQuery() {
        val session = ManagerSession()
        val cabinet = session.cabinet
        val department = cabinet.addDepartment("Логистика")
        val driver = cabinet.addEmployee("Пётр Сидоров", "9005550000", department.id)
        cabinet.addCard("7826010000000001") {
            departmentId = department.id; employeeId = driver.id; carNumber = "А001АА77"; serviceIds = listOf(2); stateId = 2
        }
        cabinet.addCard("7826010000000002") { productIdFilter = 2; productName = "Виртуальная карта" }
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        assertTrue(top(activity) is CompanyCardsFragment)

        click(activity, R.id.cardFiltersLayout)
        val choices = listOf(
            R.id.departmentFilterLayout to "Логистика",
            R.id.employeeFilterLayout to "Пётр Сидоров",
            R.id.carsFilterLayout to "А001АА77",
            R.id.serviceFilterLayout to "Аи-95",
            R.id.productNameFilterLayout to "Топливная карта",
            R.id.statusFilterLayout to StatusCardFilter.BlockedStatus().title,
        )
        choices.forEach { (screen, row) ->
            click(activity, screen)
            clickRow(activity, row)
            click(activity, R.id.applyFiltersButton)
            assertTrue(top(activity) is ManagerCardsFiltersFragment)
        }
        click(activity, R.id.applyFiltersButton)

        assertTrue(top(activity) is CompanyCardsFragment)
        val query = cabinet.cardListQueries.last()
        assertEquals(
            listOf(department.id, driver.id, "А001АА77", "2", "1", StatusCardFilter.BlockedStatus().requestIds),
            listOf("departments", "employees", "cars", "services", "products", "statuses").map { query[it] }
        )
    }
}
