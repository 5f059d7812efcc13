package ru.evdenia.mobileapp.payments

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import ru.evdenia.mobileapp.features.transactions.model.Services
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.utils.DateRange
import stubs.server.ManagedCard
import stubs.server.CompanyDepartment
import stubs.server.CompanyEmployee
import stubs.server.CompanyTransaction
import stubs.server.StubServer
import java.math.BigDecimal
import java.util.Date

/** The query each manager filter builds (ManagerTransactionsRepository.getTransactions), answered by the server. */
@RunWith(RobolectricTestRunner::class)
class ManagerTransactionFiltersTest {

    @Test
    fun eachFilterSendsItsQueryAndNarrowsTheList() {
        val session = ManagerSession {
            departments["d1"] = CompanyDepartment("d1", "Логистика", null)
            departments["d2"] = CompanyDepartment("d2", "Продажи", null)
            employees["e1"] = CompanyEmployee("e1", "Сергей Орлов", "79001110001", "d1")
            employees["e2"] = CompanyEmployee("e2", "Анна Смирнова", "79001110002", "d2")
            cards["7005830000000001"] = ManagedCard("7005830000000001").apply { carNumber = "А123ВС77" }
        }
        val book = StubServer.state.companyTransactions
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        book.add(CompanyTransaction("t1", "7005830000000001", Date(now - day), "ДТ", BigDecimal.TEN, BigDecimal.TEN, employeeId = "e1", departmentId = "d1", carNumber = "А123ВС77", brandId = 5, brandName = "Лукойл"))
        book.add(CompanyTransaction("t2", "7005830000000002", Date(now - 2 * day), "Мойка", BigDecimal.ONE, BigDecimal.TEN, transType = 1, serviceId = 10, employeeId = "e2", departmentId = "d2", regionId = 69, regionName = "Тверь"))
        book.add(CompanyTransaction("t3", "7005830000000001", Date(now - 3 * day), "ДТ", BigDecimal.ONE, BigDecimal.TEN, typeId = 2, employeeId = "e1", departmentId = "d1", warnings = listOf("Время" to "Ночью")))
        book.add(CompanyTransaction("t4", "7005830000000002", Date(now - 100 * day), "Штраф", BigDecimal.ONE, BigDecimal.TEN, transType = 5, serviceId = 1))
        val interactor = session.app.componentStorage.getOrCreateComponent(TransactionsComponentApi::class).provideManagerTransactionsInteractor()

        runBlocking {
            val empty = TransactionsFilter.empty()
            fun ids(filter: TransactionsFilter) = runBlocking {
                interactor.getTransactions(mapOf("limit" to 10L, "offset" to 0L), filter, 1).transactions.map { it.idTrans }
            }
            fun query() = book.queries.last()

            // No filter: the last 30 days, newest first; every filter key goes out empty.
            assertEquals(listOf("t1", "t2", "t3"), ids(empty))
            assertEquals(
                mapOf("limit" to "10", "offset" to "0", "cards" to "", "sortBy" to "DATE", "sortOrder" to "DESC",
                    "transactionTypes" to "", "isOnlySusp" to "false", "departments" to "", "employees" to "", "cars" to "",
                    "services" to "", "brands" to "", "regions" to "", "format" to "JSON", "refresh" to "1"),
                query(),
            )

            val types = interactor.getTransactionTypesFilterItems().associateBy { it.id }
            assertEquals(listOf("t3"), ids(empty.copy(transactionsType = TransactionsFilterType.TransactionsTypes(listOf(types.getValue(2))))))
            assertEquals("2", query()["transactionTypes"])

            assertEquals(listOf("t3"), ids(empty.copy(isOnlySuspiciousTransactions = TransactionsFilterType.OnlySuspiciousTransactions(true))))
            assertEquals("true", query()["isOnlySusp"])

            val departments = interactor.getDepartmentsFilterItems().associateBy { it.id }
            assertEquals(listOf("t2"), ids(empty.copy(departments = TransactionsFilterType.Departments(listOf(departments.getValue("d2"))))))
            assertEquals("d2", query()["departments"])

            val employees = interactor.getEmployeesFilterItems().associateBy { it.id }
            assertEquals(listOf("t1", "t2", "t3"), ids(empty.copy(employees = TransactionsFilterType.Employees(employees.values.toList()))))
            assertEquals("e1,e2", query()["employees"])

            val cars = interactor.getCarsFilterItems()
            assertEquals(listOf("t1"), ids(empty.copy(cars = TransactionsFilterType.Cars(cars))))
            assertEquals("А123ВС77", query()["cars"])

            // The manager's services go out under "services".
            val services = interactor.getServicesFilterItems().associateBy { it.id }
            assertEquals(listOf("t2"), ids(empty.copy(services = Services(managerItemList = listOf(services.getValue(10L))))))
            assertEquals("10", query()["services"])

            val brands = interactor.getAllBrandsFilterItems().associateBy { it.id }
            assertEquals(listOf("t1"), ids(empty.copy(brands = TransactionsFilterType.Brands(listOf(brands.getValue(5L))))))
            assertEquals("5", query()["brands"])

            val regions = interactor.getRegionsFilterItems().associateBy { it.id }
            assertEquals(listOf("t2"), ids(empty.copy(regionsOfService = TransactionsFilterType.Regions(listOf(regions.getValue(69L))))))
            assertEquals("69", query()["regions"])

            // The search goes out as "cards"; the period as the path; filters combine.
            assertEquals(listOf("t2"), ids(empty.copy(searchQuery = TransactionsFilterType.SearchQuery("0002"))))
            assertEquals(listOf("t2", "t4"), ids(empty.copy(searchQuery = TransactionsFilterType.SearchQuery("0002"), dateRange = DateRange.year())))
            assertEquals(
                listOf("t3"),
                ids(empty.copy(
                    dateRange = DateRange.year(),
                    employees = TransactionsFilterType.Employees(listOf(employees.getValue("e1"))),
                    transactionsType = TransactionsFilterType.TransactionsTypes(listOf(types.getValue(2))),
                ))
            )
        }
    }
}
