package ru.evdenia.mobileapp.cards

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.answerDialog
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.click
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.clickRow
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.top
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.type
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeTotalLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.SimpleCalculatorBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment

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

        val cards = session.cabinet.requests.values.single { it.number == number }.cards

        // On the company cards list: the activation requests, the order's request, its cards received, one activated.
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        click(activity, R.id.activateCardButton)
        // the order waits in the activation list, dated today
        val rows = Screen.rows(top(activity).requireView().findViewById(R.id.activationRequestsRecyclerView)).flatten()
        assertTrue(rows.toString(), "№$number" in rows && LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) in rows)
        clickRow(activity, "№$number")
        click(activity, R.id.chooseCardsButton)
        // The rows show the numbers' first ten digits.
        cards.indices.forEach { clickRow(activity, cards[it].take(4), inner = R.id.nameCheckBox, nth = it) }
        click(activity, R.id.nextButton)
        assertTrue(top(activity) is CardActivationFragment)
        click(activity, R.id.chooseCardsButton)
        // Activate waits for a pick: before one a tap is refused and the server hears of no card.
        assertEquals("activateButton is not enabled", runCatching { click(activity, R.id.activateButton) }.exceptionOrNull()?.message)
        assertTrue(session.cabinet.requests.values.single { it.number == number }.run { activated.isEmpty() && lost.isEmpty() })
        // The lost-cards banner says what it opens, in the receipt screen's words.
        assertTrue("Loss cards" in Screen.textsOf(top(activity).requireView().findViewById(R.id.lossCardsButton)))
        clickRow(activity, cards[0].take(4), inner = R.id.nameCheckBox)
        // To the lost-cards request and back by its arrow: the card stays ticked and Activate takes it.
        click(activity, R.id.lossCardsButton)
        assertTrue(top(activity) is CreateRequestFragment)
        Screen.tapBack(top(activity).requireView().findViewById(R.id.toolbar))
        click(activity, R.id.activateButton)
        assertTrue(cards[0] in session.cabinet.cards)
        assertFalse(cards[1] in session.cabinet.cards)
    }

    /** Back from the lost-cards request, the "select all" box of two received cards is shown again and ticks both. */
    @Test
    fun selectAllAfterTheLostCardsRequestActivatesEveryCard() = runBlocking {
        val session = ManagerSession()
        val order = session.cards.provideCardsOrderInteractor()
        order.applyFormData(
            CardsOrderFormData(
                cardProduct = order.loadAvailableCardProducts().first(), cardsCount = 2, receiverFullName = "Иван Петров",
                receiverPhone = "9001234567", postCode = "123456", cityId = "77", cityName = "Москва", streetName = "Тверская, 1"
            )
        )
        order.applyLimitsFormData(CardsOrderLimitsFromData(emptyList()))
        val number = order.createCardsOrder()
        val cards = session.cabinet.requests.values.single { it.number == number }.cards
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        click(activity, R.id.activateCardButton)
        clickRow(activity, "№$number")
        click(activity, R.id.chooseCardsButton)
        cards.indices.forEach { clickRow(activity, cards[it].take(4), inner = R.id.nameCheckBox, nth = it) }
        click(activity, R.id.nextButton)
        click(activity, R.id.chooseCardsButton)
        click(activity, R.id.lossCardsButton)
        Screen.tapBack(top(activity).requireView().findViewById(R.id.toolbar))
        click(activity, R.id.selectAllCheckBox)
        click(activity, R.id.activateButton)
        assertTrue(cards.all { it in session.cabinet.cards })
    }

    /** The row of the limits on the screen on top (change limits or the card's details) that shows [name]. */
    private fun limitRow(activity: FragmentActivity, name: String): View {
        val limits = top(activity).requireView().findViewById<ViewGroup>(R.id.limitsView)
        return (0 until limits.childCount).map(limits::getChildAt).first { name in Screen.textsOf(it) }
    }

    /** Taps the row of the change-limits screen's limits that shows [name]. */
    private fun tapLimit(activity: FragmentActivity, name: String) = Screen.tap(limitRow(activity, name).findViewById(R.id.mainView))

    @Test
    fun limitsAreEditedFromTheirRowsOnTheChangeLimitsScreen() {
        val session = ManagerSession()
        val ai92 = session.cabinet.services.single { it.name == "Аи-92" }.id
        val card = session.cabinet.addCard("7826010000000001") {
            sumLimit = JsonParser.parseString("""{"size":3000,"spentSize":0,"periodId":3,"service":{"id":0,"name":"Все услуги","unit":"руб."}}""")
            onlineLimits = JsonParser.parseString("""[{"individual":false,"size":100,"spentSize":40,"periodId":3,"commonLimit":0,"service":{"id":2,"name":"Аи-95","unit":"л"}},
                {"individual":true,"size":200,"spentSize":0,"periodId":3,"commonLimit":1,"service":{"id":$ai92,"name":"Аи-92","unit":"л"}}]""")
        }
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        click(activity, R.id.changeLimitsButton)

        // A service's row opens its limit; a period picked on its chip shows on the row.
        tapLimit(activity, "Аи-95")
        assertTrue(top(activity) is ChangeLimitFragment)
        click(activity, R.id.weeklyPeriodChip)
        click(activity, R.id.saveButton)
        assertTrue("Лимит на неделю" in Screen.textsOf(limitRow(activity, "Аи-95")))

        // The total's row opens the total limit; its wallet is topped up on the calculator.
        tapLimit(activity, "Суммарный лимит")
        assertTrue(top(activity) is ChangeTotalLimitFragment)
        type(activity, R.id.limitEditText, "5000")
        click(activity, R.id.walletSwitcherToggle)
        click(activity, R.id.increaseEkButton)
        assertTrue(top(activity) is SimpleCalculatorBottomSheetDialogFragment)
        type(activity, R.id.valueEditText, "1200")
        click(activity, R.id.applyButton)
        click(activity, R.id.saveButton)
        // Saved on the change-limits screen, confirmed.
        click(activity, R.id.saveButton)
        answerDialog()

        val (numberSent, body) = session.cabinet.limitChanges.single()
        assertEquals(card.number, numberSent)
        val sum = body.getAsJsonArray("financialConstraint")[0].asJsonObject
        assertEquals(BigDecimal(5000), sum.get("size").asBigDecimal)
        // no balance before: the whole new balance is the change
        assertEquals(BigDecimal(1200), sum.get("purseBalanceDelta").asBigDecimal)
        // the total keeps its monthly period (its chip checked), the service goes weekly
        assertEquals(3, sum.get("periodId").asInt)
        assertEquals(2, body.getAsJsonArray("onlineLimits").first { "Аи-95" in it.toString() }.asJsonObject.get("periodId").asInt)
        // Back on the card's details: the Аи-92 limit is kept, and Аи-95 keeps what was spent on it (100 - 40 left).
        assertTrue("200 л" in Screen.textsOf(limitRow(activity, "Аи-92")))
        assertTrue(Screen.textsOf(limitRow(activity, "Аи-95")).containsAll(listOf("Остаток", "60 л")))
    }

    /** An online limit's change is sent with the wallet balance the card has on that online limit. */
    @Test
    fun anOnlineLimitIsSavedWithItsOwnWalletBalance() {
        val session = ManagerSession()
        session.cabinet.addCard("7826010000000001") {
            onlineLimits = JsonParser.parseString("""[{"individual":false,"size":100,"spentSize":40,"periodId":3,"commonLimit":0,"balance":500,"service":{"id":2,"name":"Аи-95","unit":"л"}}]""")
        }
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        click(activity, R.id.changeLimitsButton)
        tapLimit(activity, "Аи-95")
        click(activity, R.id.weeklyPeriodChip)
        click(activity, R.id.saveButton)
        click(activity, R.id.saveButton)
        answerDialog()

        val ai95 = session.cabinet.limitChanges.single().second.getAsJsonArray("onlineLimits").single().asJsonObject
        assertEquals(BigDecimal(500), ai95.get("purseBalance").takeUnless { it.isJsonNull }?.asBigDecimal)
        assertEquals(0, ai95.get("purseBalanceDelta").asBigDecimal.signum())
    }

    /** Opens the settings of the company's one card from the cards list of the manager's home. */
    private fun openCardSettings(session: ManagerSession): FragmentActivity {
        val activity = session.openOffice()
        click(activity, R.id.allCardItem)
        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        click(activity, R.id.openSettingsButton)
        return activity
    }

    @Test
    fun bindAndUnbindAnEmployee() {
        val session = ManagerSession()
        val department = session.cabinet.addDepartment("Логистика")
        val driver = session.cabinet.addEmployee("Пётр Сидоров", "9005550000", department.id)
        val card = session.cabinet.addCard("7826010000000001")
        val activity = openCardSettings(session)

        click(activity, R.id.chooseEmployeeButton)
        clickRow(activity, "Пётр Сидоров", inner = R.id.selectorRadioButton)
        click(activity, R.id.saveButton)
        assertEquals(driver.id, card.employeeId)
        assertEquals("Пётр Сидоров", card.holder)
        answerDialog()

        click(activity, R.id.changeEmployeeButton)
        click(activity, R.id.unbindButton)
        answerDialog()
        assertNull(card.employeeId)
        assertEquals(department.id, card.departmentId)
    }

    @Test
    fun createAnEmployeeInAPickedDepartment() {
        val session = ManagerSession()
        val department = session.cabinet.addDepartment("Логистика")
        val card = session.cabinet.addCard("7826010000000001")
        val activity = openCardSettings(session)

        click(activity, R.id.chooseEmployeeButton)
        click(activity, R.id.createEmployeeButton)
        click(activity, R.id.departmentEditText)
        clickRow(activity, "Логистика", inner = R.id.selectorRadioButton)
        click(activity, R.id.saveButton)
        type(activity, R.id.nameEditText, "Пётр Сидоров")
        type(activity, R.id.phoneEditText, "9005550000")
        click(activity, R.id.saveButton)
        val employee = session.cabinet.employees.values.single()
        assertEquals("Пётр Сидоров", employee.name)
        assertEquals(department.id, employee.departmentId)
    }
}
