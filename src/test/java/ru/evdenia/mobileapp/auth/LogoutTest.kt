/*
 * Checks that logging out of every account from the account chooser ends the app, and that the
 * next launch asks for a phone number again. The test signs in once and launches again to reach
 * the PIN check. It then opens the chooser and confirms the logout dialog inside
 * ExitGuard.tolerate, expects exactly one counted exit, and only then builds a fresh AppActivity.
 * StubServer.reset before each test stops seeded people and devices from carrying over between
 * tests.
 */
package ru.evdenia.mobileapp.auth

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.core_services.ExitGuard
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private val phone = "9001112277"

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun logoutOfAllAccountsFromAccountChoiceLeadsToPhoneAtNextStart() = ExitGuard.run {
        StubServer.state.addEmployee(phone, "Вера")
        StubServer.state.addCard("7005830000000006", "6666", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        // The first activity is torn down so that the next buildActivity behaves like a new launch
        // of a signed-in app, which must open on the PIN check rather than on sign-in.
        first.pause().stop().destroy()
        val restarted = Robolectric.buildActivity(AppActivity::class.java).setup()
        Screen.settle()
        val activity = restarted.get()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthCheckPinFragment>(activity))

        AuthSteps.click(activity, R.id.accountChooserView)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AccountChoiceFragment>(activity))
        AuthSteps.click(activity, R.id.logoutLinkTextView)
        // The logout restarts the app and ends the process (RestartAppUseCase).
        ExitGuard.tolerate {
            // getLatestDialog is the confirmation raised by the tap on the logout link just above;
            // its positive button is the one that confirms the logout.
            Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        }
        Screen.settle(3_000)
        assertEquals(1, ExitGuard.exits)
        restarted.pause().stop().destroy()

        // A launch after the exit: with no account left on the device, the app must start at phone
        // entry.
        val next = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.settle()
        assertTrue(AuthSteps.describe(next), AuthSteps.shown<AuthEnterPhoneFragment>(next))
    }
}
