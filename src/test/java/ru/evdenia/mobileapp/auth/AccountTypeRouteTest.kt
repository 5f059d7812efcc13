/*
 * Checks where sign-in leads after the phone and SMS steps, depending on what the stub server
 * holds for the phone. A manager goes through login, password and PIN. A preclient goes straight
 * to setting a PIN. A phone with no account goes to the chat. Each test seeds StubServer.state
 * before launching, and the reset in @Before keeps one test's accounts out of the next.
 */
package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth_ui.AuthChatFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterLoginFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterManagerPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AuthRequestFingerPrintFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountTypeRouteTest {

    private val phone = "9007654321"

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun managerEntersLoginAndPasswordThenPinAndLogsIn() {
        // Seeded before launch, so the SMS confirmation finds a manager for this phone and routes
        // to the login screen.
        StubServer.state.addManager(phone, "ivanov", "secret")
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        assertTrue(AuthSteps.shown<AuthEnterLoginFragment>(activity))
        AuthSteps.type(activity, R.id.loginEditText, "ivanov")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.shown<AuthEnterManagerPasswordFragment>(activity))
        AuthSteps.type(activity, R.id.passwordEditText, "secret")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthSetPinFragment>(activity))
        // The PIN goes in twice, as in AuthSteps.signIn: once to set it and once to confirm it.
        AuthSteps.enterPin(activity, "2580")
        AuthSteps.enterPin(activity, "2580")
        // Logging in happens in the background, so the test waits for the fingerprint offer
        // instead of asserting at once.
        Ecosystem.await { AuthSteps.shown<AuthRequestFingerPrintFragment>(activity) }
        // Logged in as the manager: the fingerprint offer carries the role whose home opens next.
        val offer = AuthSteps.top(activity)
        assertTrue(AuthSteps.describe(activity), offer is AuthRequestFingerPrintFragment)
        // The test checks which account was logged in through the role passed in the offer's
        // arguments.
        assertEquals(UserRole.MANAGER, offer.requireArguments().getSerializable(AuthRequestFingerPrintFragment.EXT_DEFAULT_LOGIN_USER_ROLE))
    }

    @Test
    fun wrongManagerPasswordStaysOnPasswordScreen() {
        StubServer.state.addManager(phone, "ivanov", "secret")
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        AuthSteps.type(activity, R.id.loginEditText, "ivanov")
        AuthSteps.click(activity, R.id.nextButton)
        // This differs from the seeded "secret", so the server refuses the pair.
        AuthSteps.type(activity, R.id.passwordEditText, "guess")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.shown<AuthEnterManagerPasswordFragment>(activity))
        // dialogTexts reads the last dialog only while it is still showing, so the error alert
        // must be up at this point.
        assertTrue(AuthSteps.describe(activity), "Неверный логин или пароль" in AuthSteps.dialogTexts())
    }

    @Test
    fun preclientGoesToSetPin() {
        StubServer.state.addPreclient(phone, "mail@firm.ru", "pass", companyName = "ООО Ромашка", inn = "7701234567")
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthSetPinFragment>(activity))
    }

    @Test
    fun unknownPhoneGoesToChat() {
        // Nothing is seeded after the reset, so the phone has no account and the flow falls to the
        // chat.
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthChatFragment>(activity))
    }
}
