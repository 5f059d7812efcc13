package ru.evdenia.mobileapp.services

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager
import ru.evdenia.mobileapp.features.services_ui.fragment.ConnectServiceFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionStatusFragment
import ru.evdenia.mobileapp.services.Steps.click
import ru.evdenia.mobileapp.services.Steps.shown
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun data() {
        StubServer.reset()
        StubServer.state.addManager("9005550202", "fleetboss", "Secret123", "Борис")
    }

    private fun signIn() {
        activity = Screen.launch().get() as FragmentActivity
        Steps.signInManager(activity, "9005550202", "fleetboss", "Secret123")
    }

    private var before: Dialog? = null

    private fun check(serviceId: String): ServiceConnectionManager {
        before = ShadowDialog.getLatestDialog()
        val manager = ServiceConnectionManager(activity, activity.supportFragmentManager, android.R.id.content, activity, activity)
        manager.checkServiceConnection(serviceId, null)
        Screen.settle()
        return manager
    }

    /** The message of the dialog the last check opened, if it opened one. */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The dialogs for each state of the service and the manager's rights. */
    @Test
    fun connectionDialogsFollowServiceStateAndRights() {
        StubServer.state.catalogs.addService("S-ON", "ON")
        StubServer.state.catalogs.addService("S-WAIT", "MANUAL_ON_REQUEST_IN_PROCESS")
        StubServer.state.catalogs.addService("S-OFFING", "OFF_REQUEST_IN_PROCESS")
        StubServer.state.catalogs.addService("S-OFF", "OFF_AUTO_ENABLING")
        // A manager who is not the fleet's master may not connect.
        StubServer.state.catalogs.managerIsMaster = false
        signIn()

        check("S-ON")
        assertEquals(null, dialogText())
        check("S-WAIT")
        assertEquals("Услуга в процессе подключения, скоро можно будет пользоваться", dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        check("S-OFFING")
        assertTrue(dialogText()!!.startsWith("Услуга в процессе отключения"))
        ShadowDialog.getLatestDialog().dismiss()

        check("S-OFF")
        assertEquals("Для подключения услуги нужны права администратора. Обратитесь к своему руководителю", dialogText())
    }

    /** isServiceEnabled is true only for ON; getConnectedServiceId lists the ON ones; unknown ids fail. */
    @Test
    fun servicesDataLayerReadsStatesFromTheServer() {
        StubServer.state.catalogs.addService("A", "ON")
        StubServer.state.catalogs.addService("B", "AUTO_ON_REQUEST_IN_PROCESS")
        signIn()
        val services = (App.get().componentStorage.getOrCreateComponent(ServicesComponentApi::class) as ServicesComponentApi)
            .provideServicesInteractor()
        runBlocking {
            assertTrue(services.isServiceEnabled("A"))
            assertFalse(services.isServiceEnabled("B"))
            assertEquals(listOf("A"), services.getConnectedServiceId())
            assertEquals("B", services.getService("B").serviceId)
            assertTrue(runCatching { services.getService("nope") }.isFailure)
        }
    }
}
