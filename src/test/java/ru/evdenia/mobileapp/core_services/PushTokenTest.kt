/*
 * Checks against the stub server that signing in sends the device's Firebase token to the push
 * service as enabled, and that logging out keeps the same device record but disables it. The test
 * seeds an employee and a card, signs in through the UI steps, and polls the stub's token store.
 * It then calls logout through the auth component inside ExitGuard, so the process end that logout
 * triggers is counted rather than stopping the run.
 */
package ru.evdenia.mobileapp.core_services

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.auth.AuthSteps
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    /**
     * This key links the stub employee, the card and the sign-in, so all three must use the same
     * value.
     */
    private val phone = "9001116677"

    @Test
    fun signInRegistersTheDeviceTokenAndLogoutDisablesIt() = ExitGuard.run {
        val app = freshDevice()
        // The token is set before launch, so sign-in has one to register.
        giveFirebaseToken("fcm-token-41")
        StubServer.state.addEmployee(phone, "Нина")
        StubServer.state.addCard("7005830000000066", "6666", phone)
        AuthSteps.signIn(Screen.launch().get(), phone, "1234")
        // The token goes out in the background (RegisterFcmTokenUseCase launches it and returns).
        val end = System.currentTimeMillis() + 20_000
        // Polls every 50 ms and stops at the first stored token or after 20 s. If no token
        // arrives, single() below throws.
        while (StubServer.state.push.tokens.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        // single() also fails when two records exist, so sign-in must register exactly one device.
        val registered = StubServer.state.push.tokens.values.single()
        assertEquals("fcm-token-41" to true, registered.token to registered.enabled)

        // The logout ends with the app's restart (RestartAppUseCase ends the process).
        ExitGuard.tolerate {
            runBlocking { app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor().logout() }
        }
        // Exactly one process end is expected from the logout.
        assertEquals(1, ExitGuard.exits)
        val after = StubServer.state.push.tokens.values.single()
        // The same deviceUuid shows the existing record was updated in place and no second one was
        // added.
        assertEquals(Triple(registered.deviceUuid, "fcm-token-41", false), Triple(after.deviceUuid, after.token, after.enabled))
    }
}
