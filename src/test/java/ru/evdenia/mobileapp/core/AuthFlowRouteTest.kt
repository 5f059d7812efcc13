/*
 * Checks which screen the auth flow opens at start. A helper writes one account straight into the
 * database, optionally stores a PIN through the auth interactor, launches the app, and returns the
 * class of the fragment inside the flow's container. One test expects the PIN check screen when a
 * PIN was set, and the other expects the PIN setup screen when none was.
 */
package ru.evdenia.mobileapp.core

import androidx.fragment.app.FragmentActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.domain.Account

/** The start screen follows the stored accounts and PIN (AuthFlowViewModel's routes). */
@RunWith(RobolectricTestRunner::class)
class AuthFlowRouteTest {

    /**
     * Returns null when the flow's fragment container is empty, and a null pinCode skips storing a
     * PIN. The nested lookup goes from the fragment at android.R.id.content to its child manager's
     * fragmentContainer.
     */
    private fun startWith(pinCode: String?): Class<*>? {
        val app = Screen.prepareDevice()
        val storage = app.componentStorage
        val accounts = storage.getOrCreateComponent(CoreComponentApi::class.java).provideAppDataBase().accountDao
        // Room refuses the main thread, as the app's own callers know.
        thread {
            accounts.add(Account("9123456789", null, null, "Ivan", "9123456789", true, UserRole.EMPLOYEE_BY_PHONE.serverName, true, true))
        }.join()
        // The PIN is stored before launch so that the flow can read it when it picks its first
        // screen. runBlocking waits until setPin has finished.
        pinCode?.let { runBlocking { storage.getOrCreateComponent(AuthComponentApi::class.java).provideAuthInteractor().setPin(it) } }
        val activity = Screen.launch().get() as FragmentActivity
        // The !! fails the test at once if no fragment sits in the activity's content view.
        val flow = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        return flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass
    }

    @Test
    fun anAccountWithAPinAsksForThePin() {
        assertEquals(AuthCheckPinFragment::class.java, startWith("1234"))
    }

    @Test
    fun anAccountWithoutAPinSetsOne() {
        assertEquals(AuthSetPinFragment::class.java, startWith(null))
    }
}
