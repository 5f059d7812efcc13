/*
 * Checks the manager's request-list filters against four requests put on the stub server. open
 * seeds requests 1001 to 1004 before the list opens, and ids reads each row's first all-digit
 * text, the request number. badge reads the filter count on RequestListFragment and is null while
 * that count is hidden. choose applies one chooser; the filters screen's own apply button is what
 * updates the list. The tests combine groups and check both the list and the badge. They also
 * check that leaving the filters by back drops an edit, and that clearing restores the full list.
 */
package ru.evdenia.mobileapp.requests

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestListFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.payments.ManagerOffice
import ru.evdenia.mobileapp.payments.SignedIn
import stubs.server.StubServer

/** The request filters: type, state and author narrow the list together; the badge counts the groups; unapplied edits are dropped; clearing shows all. */
@RunWith(RobolectricTestRunner::class)
class RequestFiltersTest {

    private fun open(): FragmentActivity = ManagerOffice.openRequests {
        val requests = StubServer.state.ecosystem
        // The trailing numbers are the ids the tests expect, in the order the requests are added;
        // ids reads them back from the rows.
        requests.addRequest(ManagerOffice.LOGIN, 7, "Мойка", "Подключить мойку")                         // 1001
        // Setting this request to state 3 is what keeps it out of the list once the state filter
        // below is applied.
        requests.addRequest(ManagerOffice.LOGIN, 7, "Шины", "Подключить шиномонтаж").also { requests.setState(it, 3) } // 1002
        // Its type, 26, differs from the 7 of the others, so the type filter tells it apart.
        requests.addRequest(ManagerOffice.LOGIN, 26, "Топливо", "Доставка")                               // 1003
        // The only request with another author, PETROV, which the author filter picks out.
        requests.addRequest(ManagerOffice.LOGIN, 7, "Стоянка", "Подключить стоянку", author = "PETROV")   // 1004
    }

    private fun ids(activity: FragmentActivity) =
        Screen.rows(ManagerSession.top(activity).requireView().findViewById(R.id.requestsRecyclerView)).map { row -> row.first { it.all(Char::isDigit) } }

    /** On the filters screen: opens the chooser [group], ticks the rows showing [names] and applies them. */
    private fun choose(activity: FragmentActivity, group: Int, vararg names: String) {
        ManagerSession.click(activity, group)
        SignedIn.settle()
        // Each name is a separate row tap, so several names tick several rows in one chooser.
        names.forEach { ManagerSession.clickRow(activity, it) }
        ManagerSession.click(activity, R.id.applyPreparedFiltersButton)
        SignedIn.settle()
    }

    private fun badge(activity: FragmentActivity): String? =
        Home.fragment<RequestListFragment>(activity).requireView().findViewById<TextView>(R.id.selectedFiltersCountTextView)
            .takeIf { it.isShown }?.text?.toString()

    @Test
    fun typeStateAndAuthorNarrowTheList() {
        val activity = open()
        assertEquals(listOf("1001", "1002", "1003", "1004"), ids(activity))

        ManagerSession.click(activity, R.id.requestsFilterButton)
        // Type plus state leaves 1001 and 1004: 1003 has another type and 1002 another state.
        choose(activity, R.id.typeRequestFilter, "Подключение услуги")
        choose(activity, R.id.statusRequestFilter, "Новая")
        assertTrue(ManagerSession.top(activity).requireView().findViewById<android.view.View>(R.id.hasSelectedTypeRequestFilter).isShown)
        ManagerSession.click(activity, R.id.applyFiltersButton)
        SignedIn.settle()
        assertEquals(listOf("1001", "1004"), ids(activity))
        // Two groups set gives "2", and adding the author gives "3": the badge counts groups, not
        // ticked rows.
        assertEquals("2", badge(activity))

        ManagerSession.click(activity, R.id.requestsFilterButton)
        choose(activity, R.id.authorRequestFilter, "PETROV")
        ManagerSession.click(activity, R.id.applyFiltersButton)
        SignedIn.settle()
        // The earlier type and state stay applied, so the author narrows the list to 1004 alone.
        assertEquals(listOf("1004"), ids(activity))
        assertEquals("3", badge(activity))
    }

    @Test
    fun unappliedEditsAreDroppedAndClearingShowsAll() {
        val activity = open()
        ManagerSession.click(activity, R.id.requestsFilterButton)
        choose(activity, R.id.typeRequestFilter, "Доставка топлива")
        ManagerSession.click(activity, R.id.applyFiltersButton)
        SignedIn.settle()
        assertEquals(listOf("1003"), ids(activity))

        // A state chosen but the filters left without applying them: the list stays as it was.
        ManagerSession.click(activity, R.id.requestsFilterButton)
        choose(activity, R.id.statusRequestFilter, "Решена")
        // Back instead of apply, so the state chosen just before is dropped.
        activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.settle()
        assertEquals(listOf("1003"), ids(activity))
        ManagerSession.click(activity, R.id.requestsFilterButton)
        // On reopening, the state group shows no mark, so the unapplied choice was not kept.
        assertFalse(ManagerSession.top(activity).requireView().findViewById<android.view.View>(R.id.hasSelectedStatusRequestFilter).isShown)

        // The clear link drops every group. Applying then brings back all four requests and hides
        // the badge.
        ManagerSession.click(activity, R.id.clearFilterLink)
        ManagerSession.click(activity, R.id.applyFiltersButton)
        SignedIn.settle()
        assertEquals(listOf("1001", "1002", "1003", "1004"), ids(activity))
        assertEquals(null, badge(activity))
    }
}
