/*
 * Signs an employee in through the app's screens. It then waits for Amplitude to receive a Login
 * success event carrying the analytics user id the stub server gave that account, with the
 * employee-by-phone role.
 */
package ru.evdenia.mobileapp.core_services

import com.amplitude.api.awaitAmplitudeEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.auth.AuthSteps
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val phone = "9001117788"

    @Test
    fun signInIsTrackedInAmplitudeAsTheServersAnalyticsUser() {
        freshDevice()
        StubServer.state.addEmployee(phone, "Лев")
        StubServer.state.addCard("7005830000000077", "7777", phone)
        AuthSteps.signIn(Screen.launch().get(), phone, "1234")
        // single() fails if the phone has no account on the server or more than one.
        val userId = StubServer.state.accountsOf(phone).single().analyticsUserId

        // Events are filtered by user id and type, so the list below holds exactly one role only
        // if one matching login was logged.
        val logins = awaitAmplitudeEvents { it.optString("user_id") == userId && it.getString("event_type") == "Login success" }
        assertEquals(listOf("Employee by phone"), logins.map { it.getJSONObject("event_properties").getString("User role") })
    }
}
