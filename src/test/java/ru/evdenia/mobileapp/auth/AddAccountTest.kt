package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterPhoneFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterSmsFragment
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddAccountTest {

    private val phone = "9001112255"
    private val second = "9001112266"

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun secondEmployeeIsAddedAndAppRestartsOnAuth() {
        StubServer.state.addEmployee(phone, "Анна")
        StubServer.state.addCard("7005830000000004", "4444", phone)
        StubServer.state.addEmployee(second, "Борис")
        StubServer.state.addCard("7005830000000005", "5555", second)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        first.pause().stop().destroy()
        while (shadowOf(App.get()).nextStartedActivity != null) Unit

        val intent = AppActivity.createIntent(App.get(), AppActivity.Screen.ADD_ACCOUNT)
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        Screen.settle()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterPhoneFragment>(activity))
        AuthSteps.enterPhone(activity, second)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AddAccountEnterSmsFragment>(activity))
        AuthSteps.enterSms(activity, second)

        val restart = shadowOf(App.get()).nextStartedActivity
        assertTrue(AuthSteps.describe(activity), restart != null && activity.isFinishing)
        assertEquals(AppActivity.Screen.AUTH, restart.getSerializableExtra("EXT_SCREEN"))
    }
}
