/*
 * Checks that a PIN changed on the CHANGE_PIN screen is the one asked for at the next start. The
 * employee first signs in with 1234, and that activity is destroyed. A new AppActivity opened on
 * CHANGE_PIN takes the old PIN, then the new one twice, and finishes. A third AppActivity started
 * without an intent must then accept 5678 and open the employee home.
 */
package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ChangePinTest {

    private val phone = "9001112244"

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun changedPinOpensHomeAtNextStart() {
        StubServer.state.addEmployee(phone, "Олег")
        StubServer.state.addCard("7005830000000003", "3333", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        first.pause().stop().destroy()

        // The screen is chosen by the intent from createIntent instead of by tapping through the
        // app.
        val intent = AppActivity.createIntent(ru.evdenia.mobileapp.App.get(), AppActivity.Screen.CHANGE_PIN)
        val change = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        val activity = change.get()
        Screen.awaitFirstScreen(activity)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthChangePinFragment>(activity))
        AuthSteps.enterPin(activity, "1234")
        // The current PIN is checked in the background; the pad then asks for the new one.
        Ecosystem.await { "Придумайте новый 4-значный код" in Screen.texts(activity) }
        AuthSteps.enterPin(activity, "5678")
        AuthSteps.enterPin(activity, "5678")
        // Finishing is how the change screen ends after a successful change; the wait gives the
        // background work time to finish.
        Ecosystem.await { activity.isFinishing }
        assertTrue(AuthSteps.describe(activity), activity.isFinishing)
        change.pause().stop().destroy()

        // Built without an intent, as a plain app start; with a PIN set, it asks for the PIN.
        val next = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.awaitFirstScreen(next)
        AuthSteps.enterPin(next, "5678")
        // Home opening on 5678 shows that the new PIN replaced 1234.
        Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(next) }
        assertTrue(AuthSteps.describe(next), AuthSteps.shown<EmployeeFlowFragment>(next))
    }
}
