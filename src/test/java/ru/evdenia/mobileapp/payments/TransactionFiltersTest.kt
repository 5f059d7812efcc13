package ru.evdenia.mobileapp.payments

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import ru.evdenia.mobileapp.features.transactions.model.Services
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Brands
import ru.evdenia.mobileapp.features.utils.DateRange
import stubs.server.StubServer
import stubs.server.TransactionRecord
import java.math.BigDecimal
import java.util.Date

/** The query the employee filters build (IEmployeeTransactionsApi.loadTransactions), answered by the server. */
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
    fun serviceBrandAndPeriodFiltersNarrowTheList() {
        SignedIn.employee("79003334455", card)
        transaction("t1", 1, 3, 10)
        transaction("t2", 2, 7, 11)
        transaction("t3", 3, 3, 11)
        transaction("t4", 200, 7, 10)
        val interactor = App.get().componentStorage.getOrCreateComponent(TransactionsComponentApi::class)
            .provideEmployeeTransactionsInteractor()

        runBlocking {
            // The choices come from the filter endpoints.
            val services = interactor.loadAvailableServiceFilters(card).associateBy { it.serviceId }
            val brands = interactor.loadAvailableBrandFilters().associateBy { it.id }
            val empty = TransactionsFilter.empty()
            fun ids(filter: TransactionsFilter) = runBlocking { interactor.loadTransactions(null, filter).map { it.idTrans } }

            assertEquals(listOf("t1", "t2", "t3"), ids(empty))
            assertEquals(listOf("t1", "t3"), ids(empty.copy(fuels = listOf(services.getValue(3)))))
            assertEquals(listOf("t2", "t3"), ids(empty.copy(brands = Brands(listOf(brands.getValue(11))))))
            // Fuels and employee services are sent together.
            assertEquals(
                listOf("t3"),
                ids(empty.copy(fuels = listOf(services.getValue(3)), brands = Brands(listOf(brands.getValue(11)))))
            )
            assertEquals(
                listOf("t1", "t2", "t3"),
                ids(empty.copy(fuels = listOf(services.getValue(3)), services = Services(null, listOf(services.getValue(7)))))
            )
            // A year reaches the older one.
            assertEquals(listOf("t1", "t2", "t3", "t4"), ids(empty.copy(dateRange = DateRange.year())))
            // An explicit card number wins; a card that is not the user's is refused.
            assertEquals(3, interactor.loadTransactions(card, empty).size)
            assertTrue(runCatching { interactor.loadTransactions("7005830900009999", empty) }.isFailure)
        }
    }
}
