/*
 * Checks that choosing the other account in the account chooser at launch makes that account the
 * current one after the app restarts. Two employees with cards are seeded. The first signs in
 * normally, and the second is added through AppActivity opened on its ADD_ACCOUNT screen, so the
 * device holds both accounts. current() reads the current account straight from the auth
 * component, so phones can be compared before and after the switch. ExitGuard counts the process
 * exit that the choice causes.
 */
package ru.evdenia.mobileapp.auth

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.core_services.ExitGuard
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment
import ru.evdenia.mobileapp.features.accounts_ui.item.AccountChoiceItem
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {

    private val first = "9001113311"
    private val second = "9001113322"

    @Before
    fun reset() = StubServer.reset()

    /**
     * runBlocking lets a plain test method call getCurrentAccount; getOrCreateComponent builds the
     * auth component if it does not exist yet.
     */
    private fun current() = runBlocking {
        App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor().getCurrentAccount()
    }

    @Test
    fun anotherAccountChosenAtStartIsTheOneLoggedIn() = ExitGuard.run {
        StubServer.state.addEmployee(first, "Анна")
        StubServer.state.addCard("7005830000000011", "1111", first)
        StubServer.state.addEmployee(second, "Борис")
        StubServer.state.addCard("7005830000000012", "1212", second)
        val start = Screen.launch()
        AuthSteps.signIn(start.get(), first, "1234")
        start.pause().stop().destroy()
        // The second account is added through the app's own add-account screens.
        val adding = Robolectric.buildActivity(
            AppActivity::class.java, AppActivity.createIntent(App.get(), AppActivity.Screen.ADD_ACCOUNT)
        ).setup()
        Screen.settle()
        AuthSteps.enterPhone(adding.get(), second)
        AuthSteps.enterSms(adding.get(), second)
        // The added account sets no PIN of its own; after the switch, the test unlocks with
        // "1234", the PIN set during the first sign-in.
        adding.pause().stop().destroy()

        val restarted = Robolectric.buildActivity(AppActivity::class.java).setup()
        Screen.settle()
        val activity = restarted.get()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthCheckPinFragment>(activity))
        val before = current().phone
        AuthSteps.click(activity, R.id.accountChooserView)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AccountChoiceFragment>(activity))

        val list = AuthSteps.view(activity, R.id.accountsRecyclerView) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<AccountChoiceItem>
        // Two rows, one for each account on the device.
        assertEquals(2, adapter.itemCount)
        // single fails if no row or both rows lack the current account, so exactly one row must be
        // marked current and the other is the one to pick.
        val other = (0 until adapter.itemCount).single { position -> adapter.getItem(position)!!.accounts.none { it.isCurrent } }
        // name!! holds because both employees were seeded with names, and the name is the text
        // that tapRow looks for in the list.
        val (chosen, name) = adapter.getItem(other)!!.accounts.single().let { it.phone to it.name!! }
        // The choice (the row of the other account's name) makes the account current and restarts the app (RestartAppUseCase ends the process).
        ExitGuard.tolerate { Screen.tapRow(list, name) }
        assertEquals(1, ExitGuard.exits)
        restarted.pause().stop().destroy()

        val next = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.awaitFirstScreen(next)
        assertTrue(AuthSteps.describe(next), AuthSteps.shown<AuthCheckPinFragment>(next))
        AuthSteps.enterPin(next, "1234")
        Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(next) }
        assertTrue(AuthSteps.describe(next), AuthSteps.shown<EmployeeFlowFragment>(next))
        // Rules out a pass in which the launch simply kept, or picked again, the first account.
        assertTrue(chosen != before)
        assertEquals(chosen, current().phone)
    }
}
