/*
 * Robolectric tests that drive the manager's card screens end to end against the stub server and
 * check what the screens and the server end up with. Each test first builds a ManagerSession,
 * which resets the global StubServer.state and signs in. Only after that does it seed cards,
 * permissions or company data in that state, so the order matters. It then opens the office and
 * taps views through the session's companion helpers, which always act on the fragment that top()
 * finds. Assertions read either the top fragment and its texts, or what the stub recorded: list
 * queries, orders, the request log and card fields. orderTwoCards is one wizard walk shared by the
 * three order tests that follow it.
 */
package ru.evdenia.mobileapp.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.click
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.clickRow
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.answerDialog
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.rows
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.shows
import ru.evdenia.mobileapp.cards.ManagerSession.Companion.top
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardNotesFragment
import android.widget.EditText
import android.widget.TextView
import java.time.LocalDate
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChangeLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderLimitListFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderTermOfUseFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardProductFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardTypeFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverAddressFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverInfoFragment
import ru.evdenia.mobileapp.home.Home
import stubs.server.CompanyAddress
import stubs.server.InitialPayment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardDetailsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardSettingsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment
import stubs.server.StubServer
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFiltersFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

/** The manager's card screens, run from the manager home as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ManagerCardScreensTest {

    /**
     * Picks one value on each filter's own selection screen and checks that the list request
     * carries all of them. The first card supplies the department, employee, car, service id 2 and
     * state 2 that the selection screens list. The second card brings its own product id and name.
     */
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
        // Each pair is the filters-screen row that opens a selection screen and the text of the
        // row to pick there. Applying on a selection screen must return to the filters screen, not
        // to the list, and the check inside the loop holds that after every pick.
        choices.forEach { (screen, row) ->
            click(activity, screen)
            clickRow(activity, row)
            click(activity, R.id.applyFiltersButton)
            assertTrue(top(activity) is ManagerCardsFiltersFragment)
        }
        // This apply is on the filters screen itself: it closes the filters and makes the list
        // send its query.
        click(activity, R.id.applyFiltersButton)

        assertTrue(top(activity) is CompanyCardsFragment)
        // The list was queried earlier when it was first opened, so only the newest recorded query
        // reflects the applied filters.
        val query = cabinet.cardListQueries.last()
        // The expected values line up by position with the query keys: "Аи-95" is expected as
        // service "2" and "Топливная карта" as product "1". The status is compared with the
        // filter's own requestIds.
        assertEquals(
            listOf(department.id, driver.id, "А001АА77", "2", "1", StatusCardFilter.BlockedStatus().requestIds),
            listOf("departments", "employees", "cars", "services", "products", "statuses").map { query[it] }
        )
    }

    /** The virtual-card switch shows the stored filter: on when the filters screen is opened again, off once cleared. */
    @Test
    fun virtualCardSwitchShowsTheStoredFilter() {
        val activity = ManagerSession().openOffice()
        click(activity, R.id.allCardItem)
        click(activity, R.id.cardFiltersLayout)
        click(activity, R.id.isVirtualCardSwitcher)
        click(activity, R.id.applyFiltersButton)
        // Reopening builds the filters screen again, so the checked switch must come from the
        // stored filter, not from the earlier view.
        click(activity, R.id.cardFiltersLayout)
        val switch = top(activity).requireView().findViewById<android.widget.CompoundButton>(R.id.isVirtualCardSwitcher)
        assertTrue(switch.isChecked)
        // Clearing acts on the screen already open: the same switch view is checked again without
        // reopening.
        click(activity, R.id.clearFilterButton)
        assertFalse(switch.isChecked)
    }

    /** Opens the company cards list from the home's cards block; gives its list. */
    private fun openCompanyCards(activity: androidx.fragment.app.FragmentActivity): RecyclerView {
        click(activity, R.id.allCardItem)
        assertTrue(top(activity) is CompanyCardsFragment)
        // Looked up after the type check, so the RecyclerView found belongs to the company cards
        // screen.
        return top(activity).requireView().findViewById(R.id.cardsRecyclerView)
    }

    /**
     * Seeds one main card with a holder, notes, a car, an empty online-limits array and a total
     * limit, plus one ARCHIVE card. It checks the list, then the details, and opens notes,
     * settings and transactions from the details, returning with Back each time. Finally it opens
     * the limits change.
     */
    @Test
    fun companyCardsListShowsRowsAndARowOpensTheCardDetails() {
        val session = ManagerSession()
        session.cabinet.addCard("7826010000000001") {
            holder = "Пётр Сидоров"; notes = mapOf("Маршрут" to "Москва — Тверь"); carNumber = "А001АА77"
            onlineLimits = JsonParser.parseString("[]")
            sumLimit = JsonParser.parseString("""{"size":5000,"spentSize":1200,"periodId":3,"service":{"id":0,"name":"Все услуги","unit":"руб."}}""")
        }
        session.cabinet.addCard("7826010000000002") { listType = "ARCHIVE" }
        val activity = session.openOffice()
        val list = openCompanyCards(activity)
        // the Main tab: one row, the archived card is not in it
        assertEquals(1, Screen.rows(list).size)
        Screen.assertTextsApart(activity)

        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        assertTrue(top(activity) is CompanyCardDetailsFragment)
        val details = Screen.texts(activity)
        // the total limit with what is left of it: 5000 - 1200
        assertTrue(details.toString(), details.contains("Суммарный лимит") && details.any { it.filter(Char::isDigit) == "3800" })
        Screen.assertTextsApart(activity)

        click(activity, R.id.openNotesButton)
        assertTrue(top(activity) is CardNotesFragment)
        assertTrue(Screen.texts(activity).containsAll(listOf("Пётр Сидоров", "Москва — Тверь")))
        // Settling after Back lets the pop finish, so the next click finds the details screen on
        // top again.
        activity.onBackPressedDispatcher.onBackPressed(); Screen.settle()

        click(activity, R.id.openSettingsButton)
        assertTrue(top(activity) is CompanyCardSettingsFragment)
        // the card's car, by its number
        assertTrue("А001АА77" in top(activity).requireView().findViewById<TextView>(R.id.carTextView).text)
        activity.onBackPressedDispatcher.onBackPressed(); Screen.settle()

        click(activity, R.id.openTransactionsButton)
        assertTrue(top(activity) is ManagerTransactionsFragment)
        activity.onBackPressedDispatcher.onBackPressed(); Screen.settle()

        click(activity, R.id.changeLimitsButton)
        // shows() is used because top() follows a flow down to its visible child, so it would
        // never return the flow fragment itself.
        assertTrue(shows(activity, ChangeLimitsFlowFragment::class.java))
    }

    /**
     * Blocks, unblocks and resets the PIN from the settings screen, reading each result from the
     * stub's card record. Each action answers two dialogs in turn: the first starts the action and
     * the second comes after it, before the next tap.
     */
    @Test
    fun blockUnblockAndResetPinFromTheCardSettings() {
        val session = ManagerSession()
        val card = session.cabinet.addCard("7826010000000001")
        val activity = session.openOffice()
        openCompanyCards(activity)
        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        click(activity, R.id.openSettingsButton)

        click(activity, R.id.blockCardButton)
        answerDialog()
        // Blocking moves the stub card to state 2; unblocking below brings it back to 1.
        assertEquals(2, card.stateId)
        answerDialog()
        // the screen shows the card's new state: unblock is offered now
        click(activity, R.id.unlockCardButton)
        answerDialog()
        assertEquals(1, card.stateId)
        answerDialog()

        click(activity, R.id.resetPinButton)
        answerDialog()
        // After the reset the stub card's pinStatus is "2". That pending status is what the second
        // attempt below meets.
        assertEquals("2", card.pinStatus)
        answerDialog()
        // asked again, the availability check finds the pending reset and sends none
        val resets = StubServer.state.requestLog.count { it.endsWith("resetPin/${card.number}") }
        click(activity, R.id.resetPinButton)
        answerDialog()
        assertEquals(resets, StubServer.state.requestLog.count { it.endsWith("resetPin/${card.number}") })
        // answerDialog gives the title of the dialog it answered, so the check is that the second
        // attempt ends with the PIN-reset message.
        assertEquals(activity.getString(R.string.card_action_pin_code_reset), answerDialog())
    }

    /**
     * Registers three own cards on the manager's phone for two companies, inserted as Бета, Альфа,
     * Бета, then opens "Мои карты". It reads the whole list for which rows carry a company header,
     * then opens one card.
     */
    @Test
    fun ownCardsAreGroupedByCompanyUnderHeaders() {
        val session = ManagerSession()
        val state = StubServer.state
        listOf("7000000000000001" to "ООО Бета", "7000000000000002" to "ООО Альфа", "7000000000000003" to "ООО Бета").forEach { (number, company) ->
            state.addCard(number, "1111", ManagerSession.PHONE)
            state.home.info(number).headCompanyName = company
        }
        val activity = session.openOffice()
        assertTrue(Screen.texts(activity).contains("Мои карты"))
        click(activity, R.id.personalCardsItem)
        assertTrue(top(activity) is EmployeeCardsFragment)

        val list = top(activity).requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView)
        // a header over the first card of each company, none over the second card of a company
        // sorted by company: Альфа, Бета, Бета
        val headers = ManagerSession.readRows(list) { list.layoutManager!!.getTopDecorationHeight(it) > 0 }
        assertEquals(listOf(true, true, false), headers)

        // rows() gives only rows laid out on screen; the first is the top row of the list, which
        // readRows has scrolled back to.
        Screen.tap(rows(list).first())
        assertTrue(shows(activity, EmployeeCardsDetailsFlowFragment::class.java))
    }

    /**
     * Three company cards and exactly one own card. The cards block shows the count "3", the
     * company cards title and the own card as "•• 0001". With only one own card, the block hides
     * the personal list entry and the single-card entry opens that card's details.
     */
    @Test
    fun homeCardsBlockCountsTheCompanyCardsAndOpensTheOneOwnCard() {
        val session = ManagerSession()
        (1..3).forEach { session.cabinet.addCard("782601000000000$it") }
        StubServer.state.addCard("7000000000000001", "1111", ManagerSession.PHONE).productName = "Топливная карта"
        val activity = session.openOffice()
        val block = top(activity).requireView().findViewById<View>(R.id.cardsBlock)
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("3", "Карты компании", "•• 0001")))
        assertFalse(block.findViewById<View>(R.id.personalCardsItem).isShown)

        click(activity, R.id.personalSingleCardItem)
        assertTrue(shows(activity, EmployeeCardsDetailsFlowFragment::class.java))
    }

    @Test
    fun withoutTheCardsPermissionTheHomeShowsNoCompanyCards() {
        // configure runs inside the ManagerSession constructor before sign-in, so the permission
        // is already gone when the office loads.
        val activity = ManagerSession { permissions.remove("CARDS") }.openOffice()
        assertFalse(top(activity).requireView().findViewById<View>(R.id.allCardItem).isShown)
    }

    @Test
    fun withoutCardsManageTheCardCanBeViewedButNotChanged() {
        // Without CARDS_MANAGE the details hide the limits change. The block button still answers,
        // but the dialog leads to no change.
        val session = ManagerSession { permissions.remove("CARDS_MANAGE") }
        val card = session.cabinet.addCard("7826010000000001")
        val activity = session.openOffice()
        openCompanyCards(activity)
        clickRow(activity, "7826", inner = R.id.cardDetailsView)
        assertFalse(top(activity).requireView().findViewById<View>(R.id.changeLimitsButton).isShown)
        click(activity, R.id.openSettingsButton)
        click(activity, R.id.blockCardButton)
        answerDialog()
        // Nothing reached the stub: the card stays in state 1 and no logged request path ends in
        // "/block".
        assertEquals(1, card.stateId)
        assertFalse(StubServer.state.requestLog.any { it.endsWith("/block") })
    }

    @Test
    fun withoutTheRequestsPermissionTheListOffersNoCardOrder() {
        // Without REQUESTS the company cards screen hides its card order actions.
        val activity = ManagerSession { permissions.remove("REQUESTS") }.openOffice()
        openCompanyCards(activity)
        assertFalse(top(activity).requireView().findViewById<View>(R.id.cardOrderActionsView).isShown)
    }

    @Test
    fun anUnverifiedManagerIsSentToVerificationInsteadOfTheOrder() {
        // degreeOfTrust 0 makes the order button show the not-verified dialog, identified by its
        // title. Its negative button is pressed, and the order flow must not appear.
        val activity = ManagerSession { degreeOfTrust = 0 }.openOffice()
        openCompanyCards(activity)
        click(activity, R.id.cardOrderButton)
        assertEquals(activity.getString(R.string.cards_order_dlg_is_not_verified_title), answerDialog(android.content.DialogInterface.BUTTON_NEGATIVE))
        assertFalse(shows(activity, CardsOrderFlowFragment::class.java))
    }

    @Test
    fun aVerifiedManagerWhoseOrderIsNotAllowedIsAskedToTopUp() {
        // A verified manager whose card order is not allowed gets the insufficient-balance dialog
        // instead of the flow.
        val activity = ManagerSession { cardOrderAllowed = false }.openOffice()
        openCompanyCards(activity)
        click(activity, R.id.cardOrderButton)
        assertEquals(activity.getString(R.string.cards_order_insufficient_balance_title), answerDialog())
        assertFalse(shows(activity, CardsOrderFlowFragment::class.java))
    }

    /** With virtual cards on, the order asks the card type first; its Next waits for a type and goes on with it. */
    @Test
    fun theCardTypeScreensNextWaitsForAType() {
        val session = ManagerSession()
        StubServer.state.catalogs.addService("6B9F5B30CE661896E053066914AC5029", "ON")
        // The initial payment is dated a month before today, so the date keeps the same distance
        // from the run day. orderTwoCards sets the same payment.
        StubServer.state.home.managers.getValue(ManagerSession.LOGIN).companies.single().initialPayment =
            InitialPayment("P1", "15", LocalDate.now().minusMonths(1), 5000.0, "40702810000000000001")
        val activity = session.openOffice()
        openCompanyCards(activity)
        click(activity, R.id.cardOrderButton)
        // The order opens asynchronously, so each screen change is awaited before its views are
        // touched.
        Ecosystem.await { top(activity) is CardsOrderTermOfUseFragment }
        click(activity, R.id.agreementCheckBox)
        click(activity, R.id.nextButton)
        Ecosystem.await { top(activity) is ChooseCardTypeFragment }
        // Next stays disabled while no card type is chosen.
        assertFalse(top(activity).requireView().findViewById<View>(R.id.nextButton).isEnabled)
        click(activity, R.id.virtualCardRadioButton)
        click(activity, R.id.nextButton)
        Ecosystem.await { top(activity) is ChooseCardProductFragment }
        // the product screen offers only the virtual product
        assertEquals(listOf("Виртуальная карта"), Screen.texts(activity).filter { it in listOf("Топливная карта", "Виртуальная карта") })
    }

    /**
     * From the company cards, a verified manager's order goes through the wizard's screens: the terms, the product,
     * the count (up to the cards left to order), the default bundle with an added diesel limit from the product's own
     * free services and its period picked on its chip (tapped twice), and the receiver at the company's registered address (its
     * address field opens the address screen on one tap); gives the session and the activity on the order's success screen.
     */
    private fun orderTwoCards(): Pair<ManagerSession, androidx.fragment.app.FragmentActivity> {
        // The count limit 5 is checked on the count screen and used for the remaining count after
        // the order. The first order product's free services drop "Мойка", and the limit screen
        // later offers exactly the other three.
        val session = ManagerSession { cardsLeftForOrder = 5; orderProducts[0].freeServices = services.filter { it.name != "Мойка" } }
        StubServer.state.home.managers.getValue(ManagerSession.LOGIN).companies.single().apply {
            initialPayment = InitialPayment("P1", "15", LocalDate.now().minusMonths(1), 5000.0, "40702810000000000001")
            // The address parts come back joined as "123456, Москва, Тверская, 1" on the receiver
            // screen. The receiver phone is sent with its country prefix as "+79001234567".
            address = CompanyAddress("123456", "Москва", "Тверская, 1", cityId = "77", receiverPhone = "9001234567")
        }
        val activity = session.openOffice()
        openCompanyCards(activity)
        // The view is looked up again on every call, so it always belongs to whichever wizard
        // screen is on top at that moment.
        fun tap(id: Int) = Ecosystem.tap(top(activity).requireView().findViewById(id))
        tap(R.id.cardOrderButton)
        Ecosystem.await { top(activity) is CardsOrderTermOfUseFragment }
        tap(R.id.agreementCheckBox)
        tap(R.id.nextButton)
        Home.click(activity, "Топливная карта")
        tap(R.id.nextButton)
        // The text is read fresh on each call because the available count arrives after the screen
        // opens. The assert after the wait repeats the check and shows the text if it fails.
        val available = { top(activity).requireView().findViewById<TextView>(R.id.availableCardTextView).text.toString() }
        Ecosystem.await { available().startsWith("5") }
        assertTrue(available(), available().startsWith("5"))
        // The count is set directly on the field. The following Next tap carries it forward.
        top(activity).requireView().findViewById<EditText>(R.id.cardsCountEditText).setText("2")
        tap(R.id.nextButton)
        // Chooses the default services bundle, whose Next leads to the limit list.
        tap(R.id.defaultServicesRadioButton)
        tap(R.id.nextButton)
        Ecosystem.await { top(activity) is CardOrderLimitListFragment }

        tap(R.id.addServiceButton)
        Ecosystem.await { top(activity) is CardOrderChangeLimitFragment }
        // the chosen product's own free services are offered
        assertEquals(setOf("Аи-92", "Аи-95", "ДТ"), Screen.texts(activity).filter { it in listOf("Аи-92", "Аи-95", "ДТ", "Мойка") }.toSet())
        Home.click(activity, "ДТ")
        top(activity).requireView().findViewById<EditText>(R.id.limitEditText).setText("300")
        // tapped again, the checked chip stays checked
        tap(R.id.monthlyPeriodChip)
        tap(R.id.monthlyPeriodChip)
        tap(R.id.saveButton)
        Ecosystem.await { top(activity) is CardOrderLimitListFragment }
        tap(R.id.nextButton)
        // Next on the limit list raises a dialog; its positive answer goes on to the receiver
        // screen.
        answerDialog()
        Ecosystem.await { top(activity) is EnterCardReceiverInfoFragment }
        assertEquals("123456, Москва, Тверская, 1", top(activity).requireView().findViewById<EditText>(R.id.addressEditText).text.toString())
        // one tap on the address opens the address screen with its parts; back returns to the receiver
        tap(R.id.addressEditText)
        Ecosystem.await { top(activity) is EnterCardReceiverAddressFragment }
        assertTrue(top(activity).toString(), top(activity) is EnterCardReceiverAddressFragment)
        assertEquals(listOf("Москва", "Тверская, 1", "123456"), listOf(R.id.cityNameEditText, R.id.streetNameEditText, R.id.postCodeEditText)
            .map { top(activity).requireView().findViewById<EditText>(it).text.toString() })
        // Back is taken from the address screen's toolbar rather than the system Back.
        Screen.tapBack(top(activity).requireView().findViewById(R.id.toolbar))
        Ecosystem.await { top(activity) is EnterCardReceiverInfoFragment }
        top(activity).requireView().findViewById<EditText>(R.id.fullNameEditText).setText("Иван Петров")
        tap(R.id.sendRequestButton)
        // the success screen names the order and its card count
        Ecosystem.await { Screen.texts(activity).any { it.startsWith("Z-1001 2 ") } }
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { it.startsWith("Z-1001 2 ") })
        return session to activity
    }

    /** The order sent through the wizard; its success screen offers the request and closes the flow on "Готово". */
    @Test
    fun aVerifiedManagerSendsACardOrderThroughTheWizard() {
        // Checks the order the stub received: the address fields, the one added limit and the
        // remaining count. The success screen then offers both actions, and the right action
        // closes the flow back to the company cards.
        val (session, activity) = orderTwoCards()
        val sent = session.cabinet.orders.single()
        assertEquals(listOf("123456", "Москва", "Тверская, 1", "+79001234567"),
            listOf("index", "city", "street", "receiverPhone").map { sent.getAsJsonObject("address").get(it)?.asString })
        // The first item group holds exactly one limit, the diesel limit added in the wizard.
        val limit = sent.getAsJsonArray("cardOrderItemGroups")[0].asJsonObject.getAsJsonArray("limits").single().asJsonObject
        // The expected limit is service id 3 with size "300" and period id 3, the values behind
        // "ДТ", the typed amount and the monthly chip.
        assertEquals(Triple(3L, "300", 3), Triple(limit.getAsJsonObject("service").get("id").asLong, limit.get("size").asString, limit.get("periodId").asInt))
        // 5 cards were left, 2 were ordered, so 3 remain.
        assertEquals(3, session.cabinet.cardsLeftForOrder)

        assertTrue(Screen.texts(activity).containsAll(listOf("К заявке", "Готово")))
        click(activity, R.id.rightActionButton)
        assertFalse(shows(activity, CardsOrderFlowFragment::class.java))
        assertTrue(top(activity) is CompanyCardsFragment)
    }

    /** "К заявке" on the order's success screen opens the order as a request of the manager's account. */
    @Test
    fun theOrderSuccessOpensTheOrderAsARequest() {
        // The left action on the success screen opens request details showing the order number,
        // the request type, the "Новая" status and the product line with its count.
        val (_, activity) = orderTwoCards()
        click(activity, R.id.leftActionButton)
        Ecosystem.await { top(activity) is RequestDetailsFragment }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Z-1001", "Заказ карт", "Новая", "Топливная карта: 2 шт.")))
    }

    /** Back on the order's success screen leaves the flow; Back keeps working on the screens after it. */
    @Test
    fun backOnTheOrderSuccessLeavesTheFlowAndLaterBackWorks() {
        // The first Back closes the whole order flow and lands on the company cards. The second
        // Back must still work and leave the company cards screen as well.
        val (_, activity) = orderTwoCards()
        activity.onBackPressedDispatcher.onBackPressed(); Screen.settle()
        assertFalse(shows(activity, CardsOrderFlowFragment::class.java))
        assertTrue(top(activity) is CompanyCardsFragment)
        activity.onBackPressedDispatcher.onBackPressed(); Screen.settle()
        assertFalse(shows(activity, CompanyCardsFragment::class.java))
    }
}
