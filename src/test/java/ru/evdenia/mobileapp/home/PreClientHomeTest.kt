/*
 * Signs in as a pre-client, then turns the account into a manager on the stub server and lets the
 * main looper run on. The home is expected to notice the change, ask through a dialog and, once
 * that is confirmed, start the app's start activity afresh.
 */
package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeActivity
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeFragment
import stubs.server.Roles
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreClientHomeTest {

    @Before
    fun reset() = StubServer.reset()

    /** A pre-client gets its own home; once the servers make it a manager, the app restarts on sign-in. */
    @Test
    fun preClientHomeRestartsWhenTheContractIsSigned() {
        // The pre-client record for Home.PHONE, with its e-mail and company name.
        StubServer.state.addPreclient(Home.PHONE, "org@example.org", companyName = "ООО Ромашка")
        val role = Home.signIn()
        assertEquals(UserRole.PRECLIENT, role)
        val activity = Home.open(role)
        assertTrue(activity is PreClientHomeActivity)
        Home.fragment<PreClientHomeFragment>(activity)

        val phone = StubServer.state.phone(Home.PHONE)
        // Every account of the phone is replaced by a copy with the manager role, while holding
        // the lock on StubServer.state.
        synchronized(StubServer.state) { phone.accounts.replaceAll { it.copy(role = Roles.MANAGER) } }
        // Moves the main looper's clock on by 11 seconds so that the home's delayed work runs;
        // Screen.settle then lets its results reach the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        Screen.settle()
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The restart is started from the application context, so it is read from the App's shadow
        // and not from the activity's.
        val next = shadowOf(App.get()).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component!!.className)
    }
}
