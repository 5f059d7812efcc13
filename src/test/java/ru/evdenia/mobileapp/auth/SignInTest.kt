/*
 * Walks through a first sign-in on a fresh install, from phone entry and its SMS code through the
 * SMS check, PIN setup and the fingerprint offer. It also covers two refusals: an employee with no
 * cards and a wrong code. Each test seeds the server state after the reset and then reads back
 * what the server stored, such as the SMS code and the device's driverKey, to check the app's side
 * effects. Refusal dialogs are matched by their exact text through AuthSteps.dialogTexts.
 */
package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth_ui.AuthRequestFingerPrintFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterSmsFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val phone = "9001234567"

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun phoneSendsSmsAndOpensSmsScreen() {
        val activity = Screen.launch().get()
        assertTrue(AuthSteps.shown<AuthEnterPhoneFragment>(activity))
        AuthSteps.enterPhone(activity, phone)
        assertTrue(AuthSteps.shown<AuthEnterSmsFragment>(activity))
        // The code is read from the server state, which is how a test can type the right one; the
        // assertion pins it at six characters.
        assertEquals(6, StubServer.state.smsCode(phone)!!.length)
    }

    @Test
    fun employeeSignsInSetsPinAndOpensHome() {
        StubServer.state.addEmployee(phone, "Иван")
        StubServer.state.addCard("7005830000000001", "1111", phone)
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        assertTrue(AuthSteps.shown<AuthSetPinFragment>(activity))
        // The same PIN goes in twice, to set it and then to confirm it.
        AuthSteps.enterPin(activity, "1234")
        AuthSteps.enterPin(activity, "1234")
        // The device has a fingerprint: the app offers it; the user turns it on and the home opens.
        Ecosystem.await { AuthSteps.shown<AuthRequestFingerPrintFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthRequestFingerPrintFragment>(activity))
        AuthSteps.click(activity, R.id.connectButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeFlowFragment>(activity))
    }

    @Test
    fun employeeWithoutCardsIsNotLetIn() {
        StubServer.state.addEmployee(phone, "Иван")
        val activity = Screen.launch().get()
        AuthSteps.signIn(activity, phone)
        assertTrue(AuthSteps.describe(activity), "У аккаунта нет привязанных карт. Обратитесь к своему руководителю." in AuthSteps.dialogTexts())
        // After the no-cards dialog the app is still on the set-PIN screen, so the refusal comes
        // after the SMS check and not at phone entry.
        assertTrue(AuthSteps.shown<AuthSetPinFragment>(activity))
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        StubServer.state.addEmployee(phone)
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        val right = StubServer.state.smsCode(phone)!!
        // Chooses a six-digit code that must differ from the real one: "000000" is sent unless
        // that happens to be the real code, in which case "111111" is sent.
        AuthSteps.enterSms(activity, phone, if (right == "000000") "111111" else "000000")
        assertTrue(AuthSteps.shown<AuthEnterSmsFragment>(activity))
        assertTrue(AuthSteps.describe(activity), "Вы ввели некорректный код. Проверьте код и попробуйте ещё раз" in AuthSteps.dialogTexts())
        // The phone step registered exactly one device (single throws otherwise), and a refused
        // code must leave its driverKey unset.
        assertNull(StubServer.state.devices.values.single().driverKey)
    }
}
