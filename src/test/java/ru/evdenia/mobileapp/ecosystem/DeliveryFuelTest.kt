package ru.evdenia.mobileapp.ecosystem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentApi
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelCreateOrderViewModel
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelOrderHistoryViewModel
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import stubs.server.ServiceRequest
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeliveryFuelTest {

    @Before
    fun reset() = StubServer.reset()

    /** A fuel order goes to the server as a request of type 26, and the order history lists only type 26 requests. */
    @Test
    fun orderIsSentAsRequest26AndHistoryListsIt() {
        Ecosystem.signInManager()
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

        val history = fragment.viewModelFactory.create(DeliveryFuelOrderHistoryViewModel::class.java)
        Screen.settle()
        var result: DeliveryFuelOrderHistoryViewModel.RequestListResult? = null
        history.observeRequestListResult(Ecosystem.Owner()) { result = it }
        val list = (result as DeliveryFuelOrderHistoryViewModel.RequestListResult.Success).requestList
        assertEquals(listOf(sent.id), list.map { it.id })
        assertEquals("Доставка топлива", list.single().typeName)
    }
}
