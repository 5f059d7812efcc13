/*
 * Checks that the CASCO service's button, labelled with the CMS connectedButton text, asks for
 * confirmation first. It then posts a single request of type 30 whose message opens with the quote
 * heading and the service's title, after which the sent dialog appears.
 */
package ru.evdenia.mobileapp.ecosystem

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServiceConnectTest {

    @Before
    fun reset() = StubServer.reset()

    /** A CASCO quote from the services tab: the CASCO service's button asks first, then sends a request of type 30. */
    @Test
    fun cascoQuoteFromTheServiceButtonIsType30() {
        Ecosystem.addCmsService(ServiceId.CascoService, "КАСКО для автопарка", 1, "local", false, "fleet-manager", connectedButton = "Рассчитать КАСКО")
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openService(activity, "КАСКО для автопарка")

        assertEquals("Рассчитать КАСКО", activity.findViewById<TextView>(R.id.buttonSendRequest).text.toString())
        activity.tap(R.id.buttonSendRequest)
        // The request is only sent once the dialog is confirmed; without this step the await below
        // would never be met.
        Ecosystem.confirmDialog()
        Ecosystem.await { StubServer.state.ecosystem.requests["IVANOV"] != null }
        // getValue throws if the user's entry is missing, and single() also rejects a second
        // request.
        val casco = StubServer.state.ecosystem.requests.getValue("IVANOV").single()
        assertEquals(30L, casco.typeId)
        assertTrue(casco.message, casco.message.startsWith("Заявка на расчет стоимости КАСКО\nНазвание услуги: КАСКО для автопарка"))
        Ecosystem.await { Ecosystem.dialogTitle() == activity.getString(R.string.fit_service_request_sent_header) }
        assertEquals(activity.getString(R.string.fit_service_request_sent_header), Ecosystem.dialogTitle())
    }
}
