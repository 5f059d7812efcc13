package ru.evdenia.mobileapp.ecosystem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceDetailsViewModel
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServiceConnectTest {

    @Before
    fun reset() = StubServer.reset()

    /** Connecting a service sends a request of type 7 and records it as sent; a CASCO quote is a request of type 30. */
    @Test
    fun connectIsType7AndCascoIsType30() {
        Ecosystem.signInManager()
        val fragment = ServiceDetailsFragment()
        (App.get().componentStorage.getOrCreateComponent(ServiceSuiteUiComponentApi::class) as ServiceSuiteUiComponentApi)
            .inject(fragment)
        val model = fragment.viewModelFactory.create(ServiceDetailsViewModel::class.java)
        var status: StatusRequest? = null
        model.observeWasSendRequestForConnectionLiveData(Ecosystem.Owner()) { status = it }

        model.connectionServiceRequest("Мойка автомобилей")
        Screen.settle()
        model.sendCascoServiceRequest("КАСКО для автопарка")
        Screen.settle()
        val (connect, casco) = StubServer.state.ecosystem.requests.values.single()
        assertEquals(7L to 30L, connect.typeId to casco.typeId)
        assertTrue(connect.message, connect.message.startsWith("Подключение дополнительной услуги\nНазвание услуги: Мойка автомобилей"))
        assertEquals(StatusRequest(true, connect.id), status)
    }
}
