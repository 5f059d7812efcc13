/*
 * Signs an employee in once, then cold-starts AppActivity with a transactions link and expects the
 * transactions flow after the PIN. Each further mppr link is delivered through newIntent after the
 * back stack is popped to the employee flow, and the fragment tree must then contain that link's
 * screen. The last link is an open command whose url has no scheme. It must start a single
 * ACTION_VIEW activity whose address gains https.
 */
package ru.evdenia.mobileapp.core_services

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.auth.AuthSteps
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeMoreFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import stubs.server.StubServer

/** An mppr link given to AppActivity opens its screen for a signed-in employee. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {

    private val phone = "9001114455"

    /**
     * The explicit class name sends the VIEW intent to AppActivity without intent resolution.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(App.get(), AppActivity::class.java.name)

    @Test
    fun eachCommandOpensItsScreen() {
        freshDevice()
        StubServer.state.addEmployee(phone, "Ольга")
        StubServer.state.addCard("7005830000000044", "4444", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        // The first activity is torn down so the link's cold start begins with a new activity, as
        // after a restart.
        first.pause().stop().destroy()
        // Drains every activity start recorded so far, so the final check sees only the starts
        // caused by the open link.
        while (shadowOf(App.get()).nextStartedActivity != null) Unit

        // A cold start with the link: the PIN, then the home opens the link's screen.
        val controller = Robolectric.buildActivity(AppActivity::class.java, link("mppr://transactions")).setup()
        val activity = controller.get()
        Screen.awaitFirstScreen(activity)
        AuthSteps.enterPin(activity, "1234")
        // Waits for the transactions flow. The assert after it fails with the fragment description
        // if the flow still is not shown.
        Ecosystem.await { AuthSteps.shown<EmployeeTransactionsFlowFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeTransactionsFlowFragment>(activity))

        // While the home is open, each further link comes as a new intent.
        val screens = listOf(
            "mppr://locator?fuel=dt" to LocatorFragment::class.java,
            "mppr://more" to EmployeeMoreFragment::class.java,
            "mppr://services" to ServicesSuiteFragment::class.java,
            "mppr://main" to EmployeeHomeFragment::class.java,
            "mppr://chat_edna" to ChatBotFlowFragment::class.java,
        )
        for ((url, screen) in screens) {
            // Popping the whole back stack returns to the employee flow, so each link starts from
            // the home rather than from the previous link's screen.
            activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            assertTrue(AuthSteps.shown<EmployeeFlowFragment>(activity))
            controller.newIntent(link(url))
            Screen.settle()
            // Passes if any fragment that AuthSteps.fragments returns is an instance of the
            // expected class. The message carries the url and the screen description.
            assertTrue("$url: " + AuthSteps.describe(activity), AuthSteps.fragments(activity).any { screen.isInstance(it) })
        }

        activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        controller.newIntent(link("mppr://open?url=ppr.ru/news"))
        Screen.settle()
        val opened = generateSequence { shadowOf(App.get()).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()
        assertEquals(listOf("https://ppr.ru/news"), opened.map { it.dataString })
    }
}
