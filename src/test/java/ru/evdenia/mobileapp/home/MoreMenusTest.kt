/*
 * Drives each signed-in role's More tab under Robolectric against the stub server, checking which
 * entries are visible and what each tap starts. MoreSteps adds the role's account on the stub
 * server, signs in through Home and opens the home activity; `more` then taps the More tab and
 * returns the role's fragment. `tap` empties the queue of started activities before it clicks, so
 * a following `started` returns the intent of that tap and not an earlier one. Dialogs that a tap
 * raises are answered with `yes` or `answer` before the next check.
 */
package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.ChatLinksBottomSheetFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeMoreFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerMoreFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientMoreFragment
import ru.evdenia.mobileapp.home.MoreSteps.shown
import ru.evdenia.mobileapp.home.MoreSteps.tap
import stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFragment as SettingsOfAnonymousCopy
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFragment as SettingsOfCommonCopy

@RunWith(RobolectricTestRunner::class)
class MoreMenusTest {

    /**
     * Calls StubServer.reset before every test, so each test builds its own accounts, cards and
     * orders from that point.
     */
    @Before
    fun reset() = StubServer.reset()

    /**
     * The employee's More: support call, the messenger list (an installed messenger opens the chat,
     * a missing one offers its store page), the account chooser and the version.
     */
    @Test
    fun employeeMoreCallsSupportOpensMessengersAndAccounts() {
        // Adds the employee and card MoreSteps.CARD for Home.PHONE on the stub server, then signs
        // in and opens the home.
        val activity = MoreSteps.employee()
        val more = MoreSteps.more<EmployeeMoreFragment>(activity)
        // The resource entry name is the assertion message, so a failure names the entry whose
        // visibility was wrong.
        listOf(R.id.settingsButton, R.id.pprPayOrderHistoryButton, R.id.callButton, R.id.chatBotButton, R.id.feedbackButton)
            .forEach { assertTrue(more.resources.getResourceEntryName(it), shown(more, it)) }
        listOf(R.id.requestsMenuItemButton, R.id.callButtonForPreClient, R.id.chatBotEdnaButton)
            .forEach { assertFalse(more.resources.getResourceEntryName(it), shown(more, it)) }
        assertEquals("1.0", more.requireView().findViewById<android.widget.TextView>(R.id.appVersionTextView).text.toString())

        tap(more, R.id.callButton)
        // The action is checked inside `also` before the data is compared; ACTION_DIAL only fills
        // the dialer and does not place the call.
        assertEquals("tel:88000000000", MoreSteps.started(activity).also { assertEquals(Intent.ACTION_DIAL, it.action) }.dataString)

        // Registers the messenger's package with the shadow package manager, so the chat sheet
        // finds it installed and targets that package.
        shadowOf(App.get().packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        tap(more, R.id.chatBotButton)
        // The chat links appear as a bottom sheet fragment, and the WhatsApp row is tapped inside
        // it.
        tap(Home.fragment<ChatLinksBottomSheetFragment>(activity), R.id.whatsAppButton)
        val chat = MoreSteps.started(activity)
        assertEquals("com.whatsapp", chat.`package`)
        assertTrue(chat.dataString!!.startsWith("https://api.whatsapp.com/send"))
        // Once a link has been opened the sheet must be dismissed, so no added instance of it may
        // remain.
        assertTrue(Home.fragments(activity).none { it is ChatLinksBottomSheetFragment && it.isAdded })

        // Telegram is not installed here, so the tap raises a dialog; answering yes starts an
        // intent whose data carries the package id.
        tap(more, R.id.chatBotButton)
        tap(Home.fragment<ChatLinksBottomSheetFragment>(activity), R.id.telegramButton)
        MoreSteps.yes()
        assertTrue(MoreSteps.started(activity).dataString!!.contains("id=org.telegram.messenger"))

        // Home.fragment is called only to require that the account choice flow is present; its
        // result is unused.
        tap(more, R.id.accountChooserView)
        Home.fragment<AccountChoiceFlowFragment>(activity)
    }

    /** A manager's More adds the requests and PPR Pay history; its settings (the anonymous copy) open the PIN change. */
    @Test
    fun managerMoreShowsManagerEntriesAndSettingsChangePin() {
        // Business type 0 with the MAIN_PAGE and CARDS permissions, stored on the stub server's
        // manager record for the one company C1.
        val activity = MoreSteps.manager(0, "MAIN_PAGE", "CARDS")
        val more = MoreSteps.more<ManagerMoreFragment>(activity)
        listOf(R.id.requestsMenuItemButton, R.id.pprPayOrderHistoryButton, R.id.callButton, R.id.chatBotButton, R.id.feedbackButton)
            .forEach { assertTrue(more.resources.getResourceEntryName(it), shown(more, it)) }

        // The manager's settings button opens the settings fragment from the anonymous package,
        // imported as SettingsOfAnonymousCopy to tell it apart from the common one.
        tap(more, R.id.settingsButton)
        tap(Home.fragment<SettingsOfAnonymousCopy>(activity), R.id.changePinButton)
        Home.fragment<AuthChangePinFragment>(activity)
    }

    /**
     * The pre-client's More has only its own support number and settings; its settings (the common copy)
     * turn fingerprint login on through the app's biometric setting and open the PIN change.
     */
    @Test
    fun preClientMoreAndCommonSettings() {
        val activity = MoreSteps.preClient()
        val more = MoreSteps.more<PreClientMoreFragment>(activity)
        assertTrue(shown(more, R.id.callButtonForPreClient))
        listOf(R.id.callButton, R.id.chatBotButton, R.id.chatBotEdnaButton, R.id.feedbackButton, R.id.pprPayOrderHistoryButton)
            .forEach { assertFalse(more.resources.getResourceEntryName(it), shown(more, it)) }
        // The pre-client's own call button dials a different number from the employee's button.
        tap(more, R.id.callButtonForPreClient)
        assertEquals("tel:88005550100", MoreSteps.started(activity).dataString)

        // Both the fingerprint system feature and the shadow BiometricManager's canAuthenticate
        // are set, so the settings screen treats the device as able to use fingerprint login.
        shadowOf(App.get().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(App.get().getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(true)
        tap(more, R.id.settingsButton)
        val settings = Home.fragment<SettingsOfCommonCopy>(activity)
        // Takes the biometric interactor from the app's component storage, so the stored
        // fingerprint setting can be read before and after the switch.
        val biometric = App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideBiometricInteractor()
        // isAuthByFingerPrintEnabled is a suspend function, so runBlocking calls it from the test
        // thread; it must start as false.
        assertFalse(runBlocking { biometric.isAuthByFingerPrintEnabled() })
        tap(settings, R.id.changeAuthFingerButton)
        // The switch asks for confirmation first; only after yes must the switch be checked and
        // the setting stored.
        MoreSteps.yes()
        assertTrue(settings.requireView().findViewById<android.widget.CompoundButton>(R.id.authFingerSwitch).isChecked)
        assertTrue(runBlocking { biometric.isAuthByFingerPrintEnabled() })

        // The PIN button must be at least 48 dp tall: its pixel height is compared with 48 times
        // the display density.
        assertTrue(settings.requireView().findViewById<android.view.View>(R.id.changePinButton).height >= 48 * settings.resources.displayMetrics.density)
        tap(settings, R.id.changePinButton)
        Home.fragment<AuthChangePinFragment>(activity)
    }

    /** The anonymous More: its own support number, no PPR Pay history; the feedback question's "chat" answer opens the messengers. */
    @Test
    fun anonymousMoreFeedbackQuestionLeadsToMessengers() {
        // No account is added for this phone, and signing in with it gives the anonymous More.
        val activity = Home.open(Home.signIn("9007654321"))
        val more = MoreSteps.more<AnonymousMoreFragment>(activity)
        assertFalse(shown(more, R.id.pprPayOrderHistoryButton))
        assertFalse(shown(more, R.id.chatBotEdnaButton))
        tap(more, R.id.callButton)
        assertEquals("tel:80000000000", MoreSteps.started(activity).dataString)

        tap(more, R.id.feedbackButton)
        // BUTTON_NEGATIVE is the chat answer of the feedback question; the chat links sheet must
        // follow.
        MoreSteps.answer(DialogInterface.BUTTON_NEGATIVE)
        Home.fragment<ChatLinksBottomSheetFragment>(activity)
    }
}
