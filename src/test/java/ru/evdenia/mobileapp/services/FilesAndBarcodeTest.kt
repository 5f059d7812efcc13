/*
 * Tests a failed file download and the driver map's station-network filter, each after a manager
 * signs in against a reset stub server. The download helper builds the service intent with
 * DownloadFileService's own factory and runs one start command on it by hand. The network filter
 * is read straight from its interactor's flow, taking the first value inside runBlocking.
 */
package ru.evdenia.mobileapp.services

import android.Manifest
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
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
import ru.evdenia.mobileapp.driver.main.map.mapYandex.filters.PosNetworkFilterUiInteractor
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeCardsListBottomSheet
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.view
import stubs.server.StubServer
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class FilesAndBarcodeTest {

    @Before
    fun data() {
        StubServer.reset()
    }

    private fun signInManager(): FragmentActivity {
        // Adds the manager account to the stub, then signs in with the same phone, login and
        // password.
        StubServer.state.addManager("9005550303", "invoices", "Secret123")
        return (Screen.launch().get() as FragmentActivity).also { Steps.signInManager(it, "9005550303", "invoices", "Secret123") }
    }

    /** Runs DownloadFileService on the intent the callers build, as Android does with a started service. */
    private fun download(args: DownloadFileArgs) {
        // The intent comes from the same factory the app's callers use.
        val intent = DownloadFileService.createDownloadFileIntent(App.get(), args)
        Robolectric.buildService(DownloadFileService::class.java, intent).create().startCommand(0, 1)
        Screen.settle()
    }

    /** A file the server does not have ends in the error notification and nothing is saved. */
    @Test
    fun missingFileEndsInTheErrorNotification() {
        signInManager()
        shadowOf(App.get()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val resolver = shadowOf(App.get().contentResolver)
        // The insert count is taken before the download so the check below can show no file was
        // added.
        val inserts = resolver.insertStatements.size

        // The stub holds no file for this request document, so the download fails.
        download(DownloadFileArgs(AppDocument.RequestDocument("R-1", "act.pdf"), DownloadFileDestinationType.COMMON_DOWNLOADS))

        assertEquals(inserts, resolver.insertStatements.size)
        val notification = shadowOf(App.get().getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        // The last notification is the error text naming the file.
        assertEquals("При загрузке файла \"act.pdf\" произошла ошибка", shadowOf(notification).contentText)
    }

    /** The driver's station-network filter loads the networks through the old manager data layer. */
    @Test
    fun posNetworkFilterLoadsTheNetworkList() {
        StubServer.state.catalogs.posNetworks += mapOf("id" to "N1", "productId" to "P1", "productName" to "Сеть Север")
        // Two networks seeded as maps of id, product id and product name.
        StubServer.state.catalogs.posNetworks += mapOf("id" to "N2", "productId" to "P2", "productName" to "Сеть Юг")
        signInManager()
        // first() suspends until the flow's first value arrives, and runBlocking holds the test
        // thread until then.
        val dto = runBlocking { PosNetworkFilterUiInteractor.getPosNetworkFiltersDto().first() }
        // The names come back in the order they were seeded.
        assertEquals(listOf("Сеть Север", "Сеть Юг"), dto.posNetworkList.map { it.productName })
    }
}
