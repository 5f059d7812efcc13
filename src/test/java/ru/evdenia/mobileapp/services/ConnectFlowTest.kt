/*
 * Tests connecting cargo insurance from the manager's office and downloading its supplementary
 * agreement. openCargoInsurance signs in through ManagerSession, stores the agreement bytes on the
 * stub under the agreement path and opens the insurance flow on the manager flow fragment. The
 * first test uploads a signed document through a picker and follows the created request to its
 * details. The second runs DownloadFileService by hand and captures the saved bytes through a
 * resolver output stream. It then feeds the notification's two action intents back into the
 * service and checks the chooser intents they start.
 */
package ru.evdenia.mobileapp.services

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ConnectServiceFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionStatusFragment
import ru.evdenia.mobileapp.services.Steps.click
import ru.evdenia.mobileapp.services.Steps.shown
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConnectFlowTest {

    /**
     * The server path the agreement file is stored under in the stub's catalog files.
     */
    private val agreement = "online/api/v1/documents/cargo-insurance/supp-agreement"

    /** Opens cargo insurance from the manager's office as its home button does; the service is not connected yet. */
    private fun openCargoInsurance(): FragmentActivity {
        val session = ManagerSession()
        // Stored before the office opens, so the file exists whenever the screen asks for it.
        StubServer.state.catalogs.files[agreement] = "%PDF-1.4 agreement"
        val activity = session.openOffice()
        // Opens the flow on the first ManagerFlowFragment among the activity's fragments; first()
        // throws if there is none.
        Steps.fragments(activity).filterIsInstance<ManagerFlowFragment>().first().openFragment(CargoInsuranceFlowFragment.createInstance())
        Screen.settle()
        return activity
    }

    /** Runs the service intent the screen started, as Android does. */
    private fun runStartedService(activity: Activity): Intent {
        // Takes started services off the shadow application until one targets DownloadFileService,
        // dropping the others. The sequence ends when none are left, and first() then throws.
        val intent = generateSequence { shadowOf(App.get()).nextStartedService }
            .first { it.component?.className == DownloadFileService::class.java.name }
        // Creates the service with that intent and delivers one start command with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadFileService::class.java, intent).create().startCommand(0, 1)
        Screen.settle()
        return intent
    }

    /** The next chooser the app started. */
    private fun chosen(): Intent = generateSequence { shadowOf(App.get()).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }

    /** Cargo insurance not connected: the connect screen, the signed documents sent, the request's status and details. */
    @Test
    fun cargoInsuranceConnectionFromAgreementToRequestDetails() {
        val activity = openCargoInsurance()
        assertTrue(activity.shown<ConnectServiceFragment>() != null)

        // The signed document the manager picks, as the resolver serves it.
        val signed = Uri.parse("content://documents.example/picked/agreement-signed.pdf")
        // Registered before the tap so the app can read the picked URI when the result comes back.
        shadowOf(App.get().contentResolver).registerInputStreamSupplier(signed) { "signed".byteInputStream() }
        activity.click(R.id.uploadAgreementButton)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picked document comes back as the intent's data, not as ClipData.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(signed))
        Screen.settle()

        assertTrue(activity.shown<ServiceConnectionStatusFragment>() != null)
        // single() checks that exactly one request was stored across all logins; its type must be
        // 7.
        val sent = StubServer.state.ecosystem.requests.values.flatten().single()
        assertEquals(7L, sent.typeId)
        activity.click(R.id.showRequestButton)
        assertTrue(activity.shown<RequestDetailsFragment>() != null)
        // Opening the details fetches that request by its id, as the stub's request log shows.
        assertTrue(StubServer.state.requestLog.contains("GET /online/api/v1/request/get-one-request/${sent.id}"))
    }

    /** The agreement lands in Downloads under its dated name; the notification's actions open and share it. */
    @Test
    fun agreementDownloadLandsInDownloadsAndItsNotificationOpensAndSharesIt() {
        val activity = openCargoInsurance()
        // Granted so the notification the download posts can be read below.
        shadowOf(App.get()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val resolver = shadowOf(App.get().contentResolver)
        val saved = ByteArrayOutputStream()
        // Predicts the URI of the next Downloads insert as the insert count + 1 and registers a
        // stream there; with no earlier inserts the target ends in /1. The written bytes land in
        // saved, and the same URI is what the notification actions must carry.
        val target = android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, resolver.insertStatements.size + 1L)
        resolver.registerOutputStream(target, saved)

        activity.click(R.id.downloadAgreementButton)
        runStartedService(activity)

        // Built from today's date in yyyy_MM_dd form, matching the name the saved file gets.
        val name = "ДС_Страхование_грузов_${SimpleDateFormat("yyyy_MM_dd").format(Date())}.pdf"
        // The failure message lists the last six server requests and the text of every posted
        // notification, to show why nothing was inserted.
        assertTrue(StubServer.state.requestLog.takeLast(6).toString() + shadowOf(App.get().getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentText }, resolver.insertStatements.isNotEmpty())
        val values = resolver.insertStatements.last().contentValues
        assertEquals(name, values.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertEquals("Download", values.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // Saved under the Download relative path as a PDF.
        assertEquals("application/pdf", values.getAsString(MediaStore.Downloads.MIME_TYPE))
        assertEquals("%PDF-1.4 agreement", saved.toString(Charsets.UTF_8))

        val notification = shadowOf(App.get().getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Загрузка файла \"$name\" завершена", shadowOf(notification).contentText)
        // The last notification reports completion and carries two actions, open then share, in
        // that order.
        assertEquals(listOf("Открыть", "Поделиться"), notification.actions.map { it.title.toString() })

        // The open action's saved intent is run through the service with start id 2. The chooser
        // it starts has to wrap a VIEW intent for the saved URI.
        val open = shadowOf(notification.actions[0].actionIntent).savedIntent
        Robolectric.buildService(DownloadFileService::class.java, open).create().startCommand(0, 2)
        val view = chosen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to target, view.action to view.data)

        val share = shadowOf(notification.actions[1].actionIntent).savedIntent
        // Same for the share action with start id 3: the chooser has to wrap a SEND intent whose
        // stream extra is the saved URI.
        Robolectric.buildService(DownloadFileService::class.java, share).create().startCommand(0, 3)
        val send = chosen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to target, send.action to send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
