/*
 * Checks adding a second account from the PIN screen of a signed-in employee. addAccountOf signs
 * one employee in, starts the app again and opens the account chooser and its add button. It then
 * takes the new phone through the add-account phone and SMS screens. The tests check the outcome
 * for an employee, for a manager who also gives a login and password, and for a phone with more
 * than one user. Success shows as this activity finishing with a new AppActivity queued. The saved
 * account is read back from the account interactor.
 */
package ru.evdenia.mobileapp.auth

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterLoginFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterManagerPasswordFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterPhoneFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterSmsFragment
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddAccountTest {

    /**
     * phone is the account already signed in; second, below, is the one being added.
     */
    private val phone = "9001112255"
    private val second = "9001112266"

    @Before
    fun reset() = StubServer.reset()

    /** An employee signed in; the app started again: PIN screen, account chooser, "add account", then [newPhone]'s SMS. */
    private fun addAccountOf(newPhone: String): Activity {
        StubServer.state.addEmployee(phone, "Анна")
        StubServer.state.addCard("7005830000000004", "4444", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        // The first activity is torn down and its queued starts are drained, so later
        // nextStartedActivity calls see only what the add-account flow starts.
        first.pause().stop().destroy()
        // Each nextStartedActivity call pops one queued intent, and the loop runs until the queue
        // is empty.
        while (shadowOf(App.get()).nextStartedActivity != null) Unit
        // A fresh AppActivity with no intent stands for the app started again. With an employee
        // signed in, it opens on the PIN pad.
        val pin = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.settle()
        AuthSteps.click(pin, R.id.accountChooserView)
        AuthSteps.click(pin, R.id.addAccountButton)

        // The add button queued a new AppActivity, and it is built from that intent so the
        // add-account screens run in it.
        val activity = Robolectric.buildActivity(AppActivity::class.java, shadowOf(App.get()).nextStartedActivity).setup().get()
        Screen.settle()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterPhoneFragment>(activity))
        AuthSteps.enterPhone(activity, newPhone)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterSmsFragment>(activity))
        AuthSteps.enterSms(activity, newPhone)
        return activity
    }

    @Test
    fun secondEmployeeIsAddedAndAppRestartsOnAuth() {
        StubServer.state.addEmployee(second, "Борис")
        StubServer.state.addCard("7005830000000005", "5555", second)
        val activity = addAccountOf(second)

        // For a known employee, the flow needs no step after the SMS: it starts a new activity and
        // finishes this one.
        val restart = shadowOf(App.get()).nextStartedActivity
        assertTrue(AuthSteps.describe(activity), restart != null && activity.isFinishing)
        // The restart is aimed at the auth screen through the EXT_SCREEN extra.
        assertEquals(AppActivity.Screen.AUTH, restart.getSerializableExtra("EXT_SCREEN"))
    }

    @Test
    fun managerIsAddedByLoginAndPasswordAndBecomesCurrent() {
        StubServer.state.addManager(second, "boss", "secret-1", "Борис")
        val activity = addAccountOf(second)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterLoginFragment>(activity))
        AuthSteps.type(activity, R.id.loginEditText, "boss")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterManagerPasswordFragment>(activity))
        AuthSteps.type(activity, R.id.passwordEditText, "secret-1")
        AuthSteps.click(activity, R.id.nextButton)

        val restart = shadowOf(App.get()).nextStartedActivity
        assertTrue(AuthSteps.describe(activity), restart != null && activity.isFinishing)
        // getCurrentAccount suspends, so runBlocking waits for it on the test thread.
        val current = runBlocking {
            App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor().getCurrentAccount()
        }
        assertEquals(UserRole.MANAGER, current.userRoleEnum)
        // The login was typed as "boss", and the account name is expected in upper case.
        assertEquals("BOSS", current.accountName)
    }

    /** The phone's employee entry is the one saved, though another user of the phone is listed before it. */
    @Test
    fun employeeIsAddedFromItsOwnEntryWhenAnotherUserOfThePhoneComesFirst() {
        // Seeded first, so the phone's list holds a preclient before the employee. The saved
        // account must still be the employee's.
        StubServer.state.addPreclient(second, "pre@x.ru", fullName = "Пред")
        StubServer.state.addEmployee(second, "Борис")
        StubServer.state.addCard("7005830000000005", "5555", second)
        addAccountOf(second)

        val current = runBlocking {
            App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor().getCurrentAccount()
        }
        assertEquals(UserRole.EMPLOYEE_BY_PHONE, current.userRoleEnum)
        assertEquals("Борис", current.name)
    }
}
