/*
 * Launches the app through Screen.launch under Robolectric and checks two things. The
 * AuthFlowFragment fills the activity's content area and shows AuthEnterPhoneFragment in its
 * fragment container. The stub server has logged a GET request whose path ends in /status.
 */
package ru.evdenia.mobileapp

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment
import stubs.server.StubServer

/** The app starts from its own App and launcher activity and, with no accounts, asks for a phone. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsThePhoneScreenAndChecksTheServers() {
        val activity = Screen.launch().get() as FragmentActivity
        // If the content area holds another fragment type or none, this line fails with a cast
        // error rather than an assertion failure.
        val flow = activity.supportFragmentManager.findFragmentById(android.R.id.content) as AuthFlowFragment
        val screen = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertEquals(AuthEnterPhoneFragment::class.java, screen?.javaClass)
        assertTrue(StubServer.state.requestLog.any { it.startsWith("GET") && it.endsWith("/status") })
    }
}
