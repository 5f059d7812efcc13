package ru.evdenia.mobileapp.cards

import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationRequestsFragment
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitGroupViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData

/** Orders, received cards, limits, binding and the company's people, signed in as a manager. */
@RunWith(RobolectricTestRunner::class)
class CardsAndEmployeesTest {

    @Test
    fun orderCardsThenConfirmReceiptAndActivate() = runBlocking {
        val session = ManagerSession()
        val order = session.cards.provideCardsOrderInteractor()
        val product = order.loadAvailableCardProducts().first()
        order.applyFormData(
            CardsOrderFormData(
                cardProduct = product, cardsCount = 2, receiverFullName = "Иван Петров", receiverPhone = "9001234567",
                postCode = "123456", cityId = "77", cityName = "Москва", streetName = "Тверская, 1"
            )
        )
        order.applyLimitsFormData(CardsOrderLimitsFromData(emptyList()))
        val number = order.createCardsOrder()
        val sent = session.cabinet.orders.single()
        assertEquals("+79001234567", sent.getAsJsonObject("address").get("receiverPhone").asString)
        assertEquals(98, session.cabinet.cardsLeftForOrder)

        // the order waits in the activation list of the company cards, dated today
        val activity = session.openOffice()
        ManagerSession.click(activity, R.id.allCardItem)
        Ecosystem.tap(ManagerSession.top(activity).requireView().findViewById(R.id.activateCardButton))
        Ecosystem.await { ManagerSession.top(activity) is CardActivationRequestsFragment }
        val rows = ManagerSession.rowTexts(ManagerSession.top(activity).requireView().findViewById(R.id.activationRequestsRecyclerView))
        assertTrue(rows.toString(), "№$number" in rows && LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) in rows)

        val activation = session.cards.provideCardActivationInteractor()
        val request = activation.loadCardActivationRequests().single { it.requestNumber == number }
        val cards = request.cardDataList!!.notReceivedCards.map { it.cardNumber }
        try {
            activation.activateCards(cards, emptyList(), request.requestId)
            fail("cards accepted before their receipt was confirmed")
        } catch (expected: Throwable) {
        }
        activation.confirmCardsReceipt(cards, request.requestId)
        val done = activation.activateCards(cards.take(1), cards.drop(1), request.requestId)
        assertEquals("COMPLETE", done.requestState)
        assertTrue(cards[0] in session.cabinet.cards)
    }

    @Test
    fun cardDetailsAndLimitChangesWithTheirSign() = runBlocking {
        val session = ManagerSession()
        session.cabinet.addCard("7826010000000001") { holder = "Водитель" }
        val interactor = session.cards.provideManagerCardsInteractor()
        val card = interactor.getCard("7826010000000001")!!
        assertEquals("Водитель", card.holder)
        val online = listOf(LimitGroupViewData("Онлайн", true, emptyList()))
        val total = LimitViewData("Суммарный лимит", BigDecimal(5000), BigDecimal.ZERO, 3, "руб.", 0, false, BigDecimal(1200), 0)
        interactor.saveLimits(card, ChangeLimitsFromData(LimitsViewData(null, total, online)))
        val (numberSent, body) = session.cabinet.limitChanges.single()
        assertEquals(card.number, numberSent)
        val sum = body.getAsJsonArray("financialConstraint")[0].asJsonObject
        assertEquals(BigDecimal(5000), sum.get("size").asBigDecimal)
        // no balance before: the whole new balance is the change
        assertEquals(BigDecimal(1200), sum.get("purseBalanceDelta").asBigDecimal)

        // the saved limit comes back with the card; lowering the balance sends a negative change
        val saved = interactor.getCard(card.number)!!
        val lower = total.copy(onlineWalletBalance = BigDecimal(200))
        interactor.saveLimits(saved, ChangeLimitsFromData(LimitsViewData(null, lower, online)))
        val delta = session.cabinet.limitChanges.last().second.getAsJsonArray("financialConstraint")[0].asJsonObject.get("purseBalanceDelta").asBigDecimal
        assertTrue("delta $delta", delta.signum() < 0)
    }

    @Test
    fun bindAndUnbindAnEmployee() = runBlocking {
        val session = ManagerSession()
        val department = session.cabinet.addDepartment("Логистика")
        val driver = session.cabinet.addEmployee("Пётр Сидоров", "9005550000", department.id)
        val card = session.cabinet.addCard("7826010000000001")
        val binding = session.cards.provideCardBindingInteractor()
        val dto = session.cards.provideManagerCardsInteractor().getCard(card.number)!!
        binding.bindCardToEmployee(dto, driver.id, department.id)
        assertEquals(driver.id, card.employeeId)
        assertEquals("Пётр Сидоров", card.holder)
        binding.unbindEmployeeFromCard(session.cards.provideManagerCardsInteractor().getCard(card.number)!!)
        assertNull(card.employeeId)
        assertEquals(department.id, card.departmentId)
    }

    @Test
    fun createDepartmentAndEmployee() = runBlocking {
        val session = ManagerSession()
        val employees = session.employees
        val department = employees.createDepartment("Логистика")
        assertEquals(listOf("Логистика"), employees.getDepartmentsForCardBinding().map { it.name })
        val employee = employees.createEmployee("Пётр Сидоров", "9005550000", department)
        assertEquals(department.id, session.cabinet.employees[employee.id]!!.departmentId)
        assertEquals(listOf(employee.id), employees.getEmployeesForCardBinding().map { it.id })
        try {
            employees.createEmployee("Другой", "9005550000", null)
            fail("same phone twice")
        } catch (expected: Throwable) {
        }
    }
}
