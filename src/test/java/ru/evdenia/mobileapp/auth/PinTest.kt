/*
 * Checks the PIN screen that a signed-in app shows when it is launched again. The right PIN opens
 * the employee home, a wrong one is refused and the pad is cleared, and the clear button removes
 * only the last digit. Every test starts from restart(), which seeds one employee with one card,
 * signs in with PIN 1234, destroys that activity and launches AppActivity again. Outcomes are
 * awaited with Ecosystem.await because the PIN is checked in the background rather than at the
 * tap.
 */
package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.auth_ui.PinPad
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PinTest {

    private val phone = "9001112233"

    @Before
    fun reset() = StubServer.reset()

    /** Signs in, then starts the app again as the launcher would. */
    private fun restart(): AppActivity {
        // The employee gets a card because, as SignInTest shows, an employee without cards is
        // stopped at PIN setup and never finishes signing in.
        StubServer.state.addEmployee(phone, "Пётр")
        StubServer.state.addCard("7005830000000002", "2222", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        first.pause().stop().destroy()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // Waits for the new launch to show its first screen, so that callers can assert on the PIN
        // check at once.
        Screen.awaitFirstScreen(activity)
        return activity
    }

    @Test
    fun rightPinAtStartOpensHome() {
        val activity = restart()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthCheckPinFragment>(activity))
        AuthSteps.enterPin(activity, "1234")
        Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeFlowFragment>(activity))
    }

    @Test
    fun wrongPinAtStartIsRefusedThenRightOneOpensHome() {
        val activity = restart()
        AuthSteps.enterPin(activity, "4321")
        // The app checks the PIN in the background; a wrong one shakes the pad, which is then cleared.
        Ecosystem.await { (AuthSteps.view(activity, R.id.pin_pad) as PinPad).pin.isEmpty() }
        assertTrue(AuthSteps.shown<AuthCheckPinFragment>(activity))
        assertFalse(AuthSteps.shown<EmployeeFlowFragment>(activity))
        // The right PIN still opens the home.
        AuthSteps.enterPin(activity, "1234")
        Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeFlowFragment>(activity))
    }

    /** Clear takes back the digit entered last, even when an equal digit came before it. */
    @Test
    fun clearRemovesTheLastDigitEntered() {
        val activity = restart()
        // Worked case: "121" and then clear leave "12", and "34" completes it to "1234", the PIN
        // set at sign-in. If clear removed the first "1" instead, the entry would be "2134" and
        // the home would not open.
        AuthSteps.enterPin(activity, "121")
        AuthSteps.click(activity, R.id.pin_pad_clear_button)
        AuthSteps.enterPin(activity, "34")
        Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeFlowFragment>(activity))
    }
}
