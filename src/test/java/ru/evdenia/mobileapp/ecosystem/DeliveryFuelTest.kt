package ru.evdenia.mobileapp.ecosystem

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentApi
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelCreateOrderViewModel
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.services.Steps.click
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.view
import stubs.server.ServiceRequest
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeliveryFuelTest {

    @Before
    fun reset() = StubServer.reset()

    /** A fuel order goes to the server as a request of type 26; the order history, opened from the services tab, lists only type 26 requests and opens one. */
    @Test
    fun orderIsSentAsRequest26AndHistoryListsIt() {
        Ecosystem.add(ServiceId.DeliveryFuelService, "Доставка топлива", 1, "local", true, "fleet-manager")
        StubServer.state.catalogs.addService(ServiceId.DeliveryFuelService.name, "ON")
        val activity = Ecosystem.managerServicesTab()
        val fragment = DeliveryFuelOrderHistoryFragment()
        (App.get().componentStorage.getOrCreateComponent(DeliveryFuelUiComponentApi::class) as DeliveryFuelUiComponentApi)
            .inject(fragment)

        fragment.viewModelFactory.create(DeliveryFuelCreateOrderViewModel::class.java)
            .sendRequest("Москва, ул. Ленина, 1", "ДТ, 500 л", "20.12.2026 10:00", "Иван", "КамАЗ А123ВС", "")
        Screen.settle()
        val (account, sent) = StubServer.state.ecosystem.requests.entries.single().let { it.key to it.value.single() }
        assertEquals(26L, sent.typeId)
        assertTrue(sent.message, sent.message.contains("Адрес доставки: Москва, ул. Ленина, 1\nТопливо и объем: ДТ, 500 л"))
        StubServer.state.ecosystem.requests.getValue(account)
            .add(ServiceRequest("1", 7, "Подключение", "Мойка", java.time.LocalDateTime.now()))

        // The services tab's fuel delivery tile, its details' button, the agreement accepted: the history.
        Ecosystem.await { activity.view<RecyclerView>(R.id.servicesRecyclerView).adapter!!.itemCount > 0 }
        Screen.tapRow(activity.view(R.id.servicesRecyclerView), "Доставка топлива")
        Ecosystem.await { activity.shown<ServiceDetailsFragment>() != null }
        activity.click(R.id.buttonSendRequest)
        val agreement = activity.supportFragmentManager.findFragmentByTag("BottomSheetConnectDeliveryFuelService") as DialogFragment
        agreement.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.acceptAgreementButton).performClick()
        fun history() = activity.shown<DeliveryFuelOrderHistoryFragment>()?.view?.findViewById<RecyclerView>(R.id.requestsRecyclerView)
        Ecosystem.await { history()?.isShown == true && history()?.adapter?.itemCount == 1 }

        Screen.tapRow(history()!!, "Доставка топлива")
        Ecosystem.await { activity.shown<RequestDetailsFragment>() != null }
        assertTrue(activity.shown<RequestDetailsFragment>() != null)
    }
}
