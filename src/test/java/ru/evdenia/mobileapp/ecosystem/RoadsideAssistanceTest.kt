/*
 * Drives the roadside help service end to end against the stub server. A CMS service is
 * registered, the manager opens it from the services tab, and the plate numbers typed into the
 * registry sheet must reach the server as one request of type 99, followed by the success dialog.
 */
package ru.evdenia.mobileapp.ecosystem

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.BottomSheetSrnRegister
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceRoadsideAssistanceFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.services.Steps.shown
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RoadsideAssistanceTest {

    @Before
    fun reset() = StubServer.reset()

    /** From the roadside help service's button, the plate numbers for the assistance registry go to the server as a request of type 99. */
    @Test
    fun plateNumbersAreSentAsRequest99() {
        // Registered before the tab opens, so that its tile is there for openService to find.
        Ecosystem.addCmsService(ServiceId.RoadsideAssistanceService, "Помощь на дороге", 1, "local", false, "fleet-manager", connectedButton = "Вызвать помощь")
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openService(activity, "Помощь на дороге")
        activity.tap(R.id.buttonSendRequest)
        Ecosystem.await { activity.shown<ServiceRoadsideAssistanceFragment>() != null }

        activity.tap(R.id.sendSrnToRegisterButton)
        val sheet = Home.fragment<BottomSheetSrnRegister>(activity).requireView()
        sheet.findViewById<EditText>(R.id.srnEditText).setText("А123ВС77, В456ОР99")
        // Let the typed text settle in the sheet before the send tap, so these plates are what
        // gets sent.
        Screen.settle()
        tap(sheet.findViewById(R.id.sendSrnButton))
        Ecosystem.await { StubServer.state.ecosystem.requests.isNotEmpty() }
        // Exactly one user entry holding exactly one request: single() fails the test on no
        // request or on a duplicate send.
        val sent = StubServer.state.ecosystem.requests.values.single().single()
        assertEquals(99L, sent.typeId)
        assertTrue(sent.message, sent.message.endsWith("ГРН автомобилей: А123ВС77, В456ОР99"))
        // The dialog follows the server's answer, so the test waits for its title before asserting
        // it.
        Ecosystem.await { Ecosystem.dialogTitle() == activity.getString(R.string.roadside_assistance_dialog_title_successful) }
        assertEquals(activity.getString(R.string.roadside_assistance_dialog_title_successful), Ecosystem.dialogTitle())
    }
}
