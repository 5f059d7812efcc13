package ru.evdenia.mobileapp.ecosystem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceRoadsideAssistanceFragment
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceRoadsideAssistanceViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceRoadsideAssistanceViewModel.RoadsideAssistanceResult
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RoadsideAssistanceTest {

    @Before
    fun reset() = StubServer.reset()

    /** The plate numbers for the roadside assistance registry go to the server as a request of type 99. */
    @Test
    fun plateNumbersAreSentAsRequest99() {
        Ecosystem.signInManager()
        val fragment = ServiceRoadsideAssistanceFragment()
        (App.get().componentStorage.getOrCreateComponent(ServiceSuiteUiComponentApi::class) as ServiceSuiteUiComponentApi)
            .inject(fragment)
        val model = fragment.viewModelFactory.create(ServiceRoadsideAssistanceViewModel::class.java)
        var result: RoadsideAssistanceResult? = null
        model.observeStatusRequestLiveData(Ecosystem.Owner()) { result = it }

        model.sendSrnNumber("А123ВС77, В456ОР99")
        Screen.settle()
        val sent = StubServer.state.ecosystem.requests.values.single().single()
        assertEquals(99L, sent.typeId)
        assertTrue(sent.message, sent.message.endsWith("ГРН автомобилей: А123ВС77, В456ОР99"))
        assertEquals(sent.id, (result as RoadsideAssistanceResult.Success).createdRequestResponse.idRequest)
    }
}
