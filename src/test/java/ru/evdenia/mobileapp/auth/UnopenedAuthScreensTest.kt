/*
 * Drives two auth screens by placing them straight into the running AuthFlowFragment, then checks
 * what reaches the stub server and where each screen leads. The lead form is shown over the chat
 * screen that an unseeded phone reaches after its SMS check, and it must store exactly one lead.
 * The pre-client password screen is shown after a seeded pre-client has signed in. It must refuse
 * a wrong password with a dialog, and on the right one it must start AppActivity again with the
 * current account's role set to MANAGER.
 */
package ru.evdenia.mobileapp.auth

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.auth_ui.AuthChatFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPreClientPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthRegistrationFormFragment
import stubs.server.StubServer

/**
 * The lead form and the pre-client password screen: nothing in the app opens them, so they are put in the auth flow here.
 * (Become-a-client's and the entrepreneur address's success views are not reached either: nothing calls their
 * view models' requestConnectionWithManager.)
 */
@RunWith(RobolectricTestRunner::class)
class UnopenedAuthScreensTest {

    private val phone = "9005550188"

    @Before
    fun reset() = StubServer.reset()

    private fun putInAuthFlow(activity: Activity, fragment: Fragment) {
        // The cast needs an AuthFlowFragment in android.R.id.content and throws if another
        // fragment sits there; the settle afterwards lets the replacement run and render before
        // the caller types into it.
        val flow = (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content) as AuthFlowFragment
        flow.replaceFragment(fragment, true)
        Screen.settle()
    }

    @Test
    fun leadFormSendsTheLeadOfTheSignedInPhone() {
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        // With no employee or pre-client seeded for this phone, the SMS check ends on the chat
        // screen, which the form is placed over and must lead back to.
        assertTrue(AuthSteps.shown<AuthChatFragment>(activity))
        putInAuthFlow(activity, AuthRegistrationFormFragment.createInstance())

        AuthSteps.type(activity, R.id.lastNameEditText, "Смирнов")
        AuthSteps.type(activity, R.id.companyNameEditText, "ООО Ромашка")
        AuthSteps.type(activity, R.id.innEditText, "7701234567")
        AuthSteps.type(activity, R.id.emailEditText, "smirnov@example.org")
        AuthSteps.type(activity, R.id.phoneEditText, "9005550188")
        AuthSteps.click(activity, R.id.createRegistrationRequest)

        // Exactly one lead is stored, for 9005550188, which is both the signed-in number and the
        // number typed into the form.
        assertEquals(AuthSteps.describe(activity), listOf(phone), StubServer.state.leads)
        // The success screen names what happened; its button leads back to the chat the form was opened over.
        assertTrue(AuthSteps.view(activity, R.id.successLayout).isShown)
        assertTrue(Screen.texts(activity).toString(), "Заявка отправлена" in Screen.texts(activity))
        Screen.tap(AuthSteps.view(activity, R.id.rightActionButton))
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthChatFragment>(activity))
    }

    @Test
    fun preclientPasswordIsCheckedThenTheAccountSignsInAsManager() {
        StubServer.state.addPreclient(phone, "mail@firm.ru", "Secret1", companyName = "ООО Ромашка", inn = "7701234567")
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        first.pause().stop().destroy()
        // Drains every activity start that the sign-in queued, so that the nextStartedActivity
        // read after the right password can only be the start that password causes.
        while (shadowOf(App.get()).nextStartedActivity != null) Unit
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.settle()
        putInAuthFlow(activity, AuthEnterPreClientPasswordFragment.createInstance())
        assertTrue(AuthSteps.describe(activity), (AuthSteps.view(activity, R.id.title2) as TextView).text.contains("MAIL@FIRM.RU"))

        AuthSteps.type(activity, R.id.passwordEditText, "guess")
        AuthSteps.click(activity, R.id.sendButton)
        assertTrue(AuthSteps.describe(activity), "Введен неверный пароль/логин" in AuthSteps.dialogTexts())

        AuthSteps.type(activity, R.id.passwordEditText, "Secret1")
        AuthSteps.click(activity, R.id.sendButton)
        // The right password starts AppActivity again; reading it as the next started activity
        // works only because the queue was drained above.
        val restart = shadowOf(App.get()).nextStartedActivity
        assertEquals(AppActivity::class.java.name, restart?.component?.className)
        val account = runBlocking {
            App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor().getCurrentAccount()
        }
        // The role is read from the account the auth component now holds as current, after the
        // password step has stored it.
        assertEquals("MANAGER", account.userRole)
    }
}
