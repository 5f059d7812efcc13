/*
 * Tests CompanyCardsViewModel and the manager cards interactor against the cabinet held by
 * ManagerSession, checking both what the view model emits and which queries the server recorded.
 * listViewModel builds the view model from the session's interactors and account, and records
 * every list result it observes with the session's owner. It also settles the main looper so that
 * the first page is already in. Tests then call a view-model action, settle again and read the
 * last result. Card actions are collected the same way, and their effect is checked on the card
 * objects the cabinet returned, which change as the server handles requests.
 */
package ru.evdenia.mobileapp.cards

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.CardsListType
import ru.evdenia.mobileapp.features.cards.model.CardsSortingType
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel.CardActionResult
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel.LoadCardListResult

/** The company cards list and the card actions, signed in as a manager, on cards made in the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompanyCardsTest {

    private fun listViewModel(session: ManagerSession): Pair<CompanyCardsViewModel, MutableList<LoadCardListResult>> {
        val vm = CompanyCardsViewModel(
            session.cards.provideManagerCardsInteractor(),
            session.cards.provideCardBindingInteractor(),
            session.account
        )
        val results = mutableListOf<LoadCardListResult>()
        // Every emission is kept, not only successes, which is why readers use lastSuccess rather
        // than the last element.
        vm.observeCardsListDataResult(session.owner) { results.add(it) }
        Screen.settle()
        return vm to results
    }

    /**
     * last() throws when no Success has arrived yet, which fails the test at this point.
     */
    private fun MutableList<LoadCardListResult>.lastSuccess() = filterIsInstance<LoadCardListResult.Success>().last()

    @Test
    fun listPagesByTenAcrossTabsSearchAndSort() {
        val session = ManagerSession()
        (1..12).forEach { session.cabinet.addCard("78260100000000%02d".format(it)) { holder = "Водитель $it" } }
        // One archived card: it is counted in archiveCount but does not appear in the main list.
        session.cabinet.addCard("7826010000000099") { listType = "ARCHIVE" }
        val (vm, results) = listViewModel(session)

        var page = results.lastSuccess()
        // The first page holds 10 of the 12 active cards, while the counts cover every card.
        assertEquals(10, page.cardsData.cards.size)
        assertEquals(12, page.cardsData.activeCount)
        assertEquals(1, page.cardsData.archiveCount)
        assertTrue(page.canManageCards)
        // newest first by default
        assertEquals("7826010000000012", page.cardsData.cards.first().number)

        // Asking for offset 10 brings the two oldest cards left, newest first: 02, then 01.
        vm.loadMoreCards(10)
        Screen.settle()
        page = results.lastSuccess()
        assertEquals(10, page.loadingParams.offset)
        assertEquals(listOf("7826010000000002", "7826010000000001"), page.cardsData.cards.map { it.number })

        vm.setSortingOrderType(CardsSortingType.CardNumberIncrease())
        Screen.settle()
        assertEquals("7826010000000001", results.lastSuccess().cardsData.cards.first().number)

        vm.setCardType(CardsFilterType.ListType(CardsListType.ARCHIVE))
        Screen.settle()
        assertEquals(listOf("7826010000000099"), results.lastSuccess().cardsData.cards.map { it.number })

        vm.setCardType(CardsFilterType.ListType(CardsListType.MAIN))
        vm.setSearchQuery("Водитель 7")
        Screen.settle()
        // the search waits 500 ms (on the main looper's clock) after the last typed query
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        Screen.settle()
        // Among the holders numbered 1 to 12, only "Водитель 7" contains the query (there is no
        // 17), so card 07 is the only match.
        assertEquals(listOf("7826010000000007"), results.lastSuccess().cardsData.cards.map { it.number })

        session.cabinet.addCard("7826010000000050") { holder = "Водитель 7а" }
        vm.refreshCards()
        Screen.settle()
        // The new card's holder also contains the query, so a refresh keeps the search and returns
        // 2 cards.
        assertEquals(2, results.lastSuccess().cardsData.cards.size)
        assertEquals("0", session.cabinet.cardListQueries.last()["refresh"])
    }

    @Test
    fun eachSortOrderAndFilterSendsItsQuery() {
        val session = ManagerSession()
        val interactor = session.cards.provideManagerCardsInteractor()
        val department = session.cabinet.addDepartment("Логистика")
        session.cabinet.addCard("7826010000000001") { departmentId = department.id; stateId = 2 }
        session.cabinet.addCard("7826010000000002")
        // Each sorting type is paired with the sortBy and sortOrder the server must receive for
        // it.
        val sorts = listOf(
            CardsSortingType.OldFirstSorting() to ("DATE" to "ASC"),
            CardsSortingType.NewFirstSorting() to ("DATE" to "DESC"),
            CardsSortingType.ActiveFirstSorting() to ("STATE" to "ASC"),
            CardsSortingType.InactiveFirstSorting() to ("STATE" to "DESC"),
            CardsSortingType.CardNumberIncrease() to ("CARD_NUMBER" to "ASC"),
            CardsSortingType.CardNumberDecrease() to ("CARD_NUMBER" to "DESC"),
            CardsSortingType.NewTransactionsFirst() to ("LAST_TRANSACTION" to "DESC"),
            CardsSortingType.OldTransactionsFirst() to ("LAST_TRANSACTION" to "ASC"),
        )
        runBlocking {
            sorts.forEach { (sort, expected) ->
                interactor.getCards(mapOf("limit" to 10L, "offset" to 0L), CardsFilter.empty().copy(sortingOrder = sort), 1)
                val query = session.cabinet.cardListQueries.last()
                assertEquals(expected, query["sortBy"] to query["sortOrder"])
            }
            val departments = interactor.getDepartmentsFilterItems()
            val filter = CardsFilter.empty().copy(
                departments = CardsFilterType.Departments(departments),
                status = CardsFilterType.Status(ru.evdenia.mobileapp.features.cards.model.StatusCardFilter.BlockedStatus()),
                isNoPhoneNumberAssigned = CardsFilterType.NoPhoneNumberAssigned(true),
            )
            // filterCount counts filter groups, not values: departments, status and no-phone make
            // 3, even though the blocked status is sent as 12 codes.
            assertEquals(3, filter.filterCount)
            assertEquals(0, CardsFilter.empty().filterCount)
            val answer = interactor.getCards(mapOf("limit" to 10L, "offset" to 0L), filter, 1)
            val query = session.cabinet.cardListQueries.last()
            assertEquals(department.id, query["departments"])
            assertEquals("2,3,5,6,7,102,103,104,105,106,-2,-1", query["statuses"])
            assertEquals("true", query["noPhone"])
            // Only card 01 is in the department and has stateId 2, so card 02 is filtered out.
            assertEquals(listOf("7826010000000001"), answer.cards.map { it.number })
        }
    }

    @Test
    fun blockUnblockAndResetPinFromTheList() {
        val session = ManagerSession()
        val card = session.cabinet.addCard("7826010000000001")
        val (vm, _) = listViewModel(session)
        val actions = mutableListOf<CardActionResult>()
        vm.observeToCardActionResult(session.owner) { actions.add(it) }

        // A block sets stateId to 2; blocking the same card again is answered with BlockError.
        vm.blockCard(card.number); Screen.settle()
        assertTrue(actions.last() is CardActionResult.BlockSuccess)
        assertEquals(2, card.stateId)
        vm.blockCard(card.number); Screen.settle()
        assertTrue(actions.last() is CardActionResult.BlockError)

        vm.unlockCard(card.number); Screen.settle()
        assertTrue(actions.last() is CardActionResult.UnlockSuccess)
        assertEquals(1, card.stateId)

        // After a reset, the server marks the card's pinStatus as "2", the status the next test
        // treats as pending.
        vm.resetCardPin(card.number); Screen.settle()
        assertTrue(actions.last() is CardActionResult.ResetPinSuccess)
        assertEquals("2", card.pinStatus)
    }

    @Test
    fun resetPinAvailabilityStatuses() {
        val session = ManagerSession()
        val pending = session.cabinet.addCard("7826010000000001") { pinStatus = "2" }
        val blocked = session.cabinet.addCard("7826010000000002") { stateId = 2; pinStatus = "0" }
        val (vm, _) = listViewModel(session)
        val actions = mutableListOf<CardActionResult>()
        vm.observeToCardActionResult(session.owner) { actions.add(it) }
        // StubServerLog reads the server's request log, so the test can tell whether a reset
        // request was sent at all and not only what the view model reported.
        val log = StubServerLog()

        // status 2: a reset is already pending, so no new reset is sent
        vm.resetCardPin(pending.number); Screen.settle()
        assertTrue(actions.last() is CardActionResult.ResetPinAlreadyReset)
        assertFalse(log.has("POST /online/api/v1/cards/resetPin/${pending.number}"))

        // another status: the reset is sent; the server refusing it (false) is an error
        vm.resetCardPin(blocked.number); Screen.settle()
        assertTrue(log.has("POST /online/api/v1/cards/resetPin/${blocked.number}"))
        assertTrue(actions.last() is CardActionResult.ResetPinError)
    }

    @Test
    fun moveCardBetweenLists() {
        val session = ManagerSession()
        val card = session.cabinet.addCard("7826010000000001")
        val (vm, _) = listViewModel(session)
        val actions = mutableListOf<CardActionResult>()
        vm.observeToCardActionResult(session.owner) { actions.add(it) }

        vm.moveCardToAnotherList(card.number, ListType.POSTPONED); Screen.settle()
        assertTrue(actions.last() is CardActionResult.MoveToListSuccess)
        assertEquals("POSTPONED", card.listType)
        // A number the cabinet does not hold, "0000", makes the move fail.
        vm.moveCardToAnotherList("0000", ListType.ARCHIVE); Screen.settle()
        assertTrue(actions.last() is CardActionResult.MoveToListError)
    }

    @Test
    fun withoutCardsManageTheListIsReadOnly() {
        // The session is built without CARDS_MANAGE, and the list result must then report that
        // cards cannot be managed.
        val session = ManagerSession { permissions.remove("CARDS_MANAGE") }
        session.cabinet.addCard("7826010000000001")
        assertFalse(listViewModel(session).second.lastSuccess().canManageCards)
    }
}

/** What the server stand-in was asked, in order. */
class StubServerLog {
    /**
     * The line must match a logged request exactly, method and path together, as in "POST
     * /online/api/v1/cards/resetPin/<number>".
     */
    fun has(line: String) = stubs.server.StubServer.state.requestLog.contains(line)
}
