/*
 * Signs in with a phone the stub servers do not know and expects the anonymous role and an
 * AnonymousActivity. It then goes through the bottom navigation's More item to the app settings
 * and toggles fingerprint sign-in. Turning it on passes through a confirmation dialog; turning it
 * off does not.
 */
package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AnonymousActivity
import ru.evdenia.mobileapp.features.home_ui.anonymous.AnonymousFlowFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AnonymousHomeTest {

    @Before
    fun reset() = StubServer.reset()

    /** A phone the servers do not know signs in as anonymous and gets its own activity, with More and its settings. */
    @Test
    fun anonymousOpensMoreAndTurnsFingerprintLoginOn() {
        val role = Home.signIn("9007654321")
        assertEquals(UserRole.ANONYMOUS, role)
        val activity = Home.open(role)
        assertTrue(activity is AnonymousActivity)
        val flow = Home.fragment<AnonymousFlowFragment>(activity)

        // Both the fingerprint system feature and a biometric manager that can authenticate are
        // set up before the settings screen is reached, since the switch is checked only after
        // that.
        shadowOf(App.get().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            App.get().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        ).setCanAuthenticate(true)
        // The More item is looked up inside the flow fragment's own navigation view.
        Screen.tap(flow.requireView().findViewById<BottomNavigationView>(R.id.navigationView).findViewById(R.id.moreMenuItem))
        val more = Home.fragment<AnonymousMoreFragment>(activity)
        Screen.tap(more.requireView().findViewById(R.id.settingsButton))
        val settings = Home.fragment<AppSettingsFragment>(activity)
        val switch = settings.requireView().findViewById<CompoundButton>(R.id.authFingerSwitch)
        assertFalse(switch.isChecked)
        // The setting changes through its row button, not by tapping the switch itself.
        Screen.tap(settings.requireView().findViewById(R.id.changeAuthFingerButton))
        // Only the dialog's positive button turns the switch on.
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(switch.isChecked)
        // Off again without a question.
        Screen.tap(settings.requireView().findViewById(R.id.changeAuthFingerButton))
        assertFalse(switch.isChecked)
    }
}
