/*
 * Walks the fuel delivery service end to end for a manager. The test opens the service tile,
 * accepts the agreement, and fills the order form's four sections through their bottom sheets. It
 * picks a date five days ahead in the Material picker's text mode and two time slots, then sends
 * the order. It checks that the order reaches the stub as a type-26 request, that the history
 * lists only that request, and that its row opens the request's details. Each sheet is found as
 * the last shown fragment of its type.
 */
package ru.evdenia.mobileapp.ecosystem

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetConnectDeliveryFuelService
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetDeliveryAddress
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetOrderContact
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetOrderDateAndTimeDelivery
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetOrderSuccessful
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetOrderTimePicker
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetOrderTypeAndVolumeFuel
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelCreateOrderFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.services.Steps.shown
import stubs.server.StubServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class DeliveryFuelTest {

    @Before
    fun reset() = StubServer.reset()

    /** The view of the bottom sheet [T] shown last. */
    private inline fun <reified T : DialogFragment> sheet(activity: Activity): View =
        Home.fragment<T>(activity as androidx.fragment.app.FragmentActivity).requireView()

    /**
     * Settles after each entry, so text watchers and validation have run before the next step.
     */
    private fun View.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        Screen.settle()
    }

    /** Opens the order form section [section] (its "add" button). */
    private fun Activity.openSection(section: Int) = tap(findViewById<View>(section).findViewById(R.id.newFillingOrderImageButton))

    /**
     * From the fuel delivery service's button and its agreement, an order filled in on the order form goes to the
     * server as a request of type 26, and the order history lists only type 26 requests.
     */
    @Test
    fun orderIsSentAsRequest26AndHistoryListsIt() {
        // The service is published for managers only, with no connection required, so its
        // connected-state button applies.
        Ecosystem.addCmsService(ServiceId.DeliveryFuelService, "Доставка топлива", 1, "local", false, "fleet-manager", connectedButton = "Заказать доставку")
        val activity = Ecosystem.managerServicesTab()
        // One existing request of type 7 makes the count 2 once the order arrives, and lets the
        // history's filter be checked.
        StubServer.state.ecosystem.addRequest("IVANOV", 7, "Подключение", "Мойка")
        Ecosystem.openService(activity, "Доставка топлива")
        activity.tap(R.id.buttonSendRequest)
        tap(sheet<BottomSheetConnectDeliveryFuelService>(activity).findViewById(R.id.acceptAgreementButton))
        Ecosystem.await { activity.shown<DeliveryFuelOrderHistoryFragment>() != null }
        activity.tap(R.id.create_order_button)
        Ecosystem.await { activity.shown<DeliveryFuelCreateOrderFragment>() != null }

        activity.openSection(R.id.layoutAddressDelivery)
        sheet<BottomSheetDeliveryAddress>(activity).run { type(R.id.addressDeliveryEditText, "ул. Ленина, 1"); tap(findViewById(R.id.saveButton)) }
        activity.openSection(R.id.layoutFuelTypeAndVolumeFuel)
        sheet<BottomSheetOrderTypeAndVolumeFuel>(activity).run {
            type(R.id.fuelTypeAutoCompleteTextView, "ДТ"); type(R.id.volumeFuelEditText, "500"); tap(findViewById(R.id.saveButton))
        }
        activity.openSection(R.id.layoutContactsAndCards)
        sheet<BottomSheetOrderContact>(activity).run {
            type(R.id.contactPersonEditText, "Иван"); type(R.id.numberPhoneEditText, "9001234567"); tap(findViewById(R.id.saveButton))
        }
        activity.openSection(R.id.layoutDateAndTimeDelivery)
        val dateSheet = sheet<BottomSheetOrderDateAndTimeDelivery>(activity)
        tap(dateSheet.findViewById(R.id.chooseDateAutoCompleteTextView))
        // The day five days ahead, typed in the picker's text field as its placeholder shows: the whole day's slots are offered.
        val picker = Home.fragment<com.google.android.material.datepicker.MaterialDatePicker<*>>(activity).requireView()
        // Switches the picker from the calendar to text input.
        tap(picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle))
        val dateField = picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)
        // In DateTimeFormatter a lowercase m means minutes and M means months. So a placeholder
        // such as mm/dd/yyyy becomes MM/dd/yyyy before the date is formatted.
        dateField.editText!!.setText(LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern(dateField.placeholderText.toString().replace('m', 'M'))))
        Screen.settle()
        tap(picker.findViewById(com.google.android.material.R.id.confirm_button))
        tap(dateSheet.findViewById(R.id.chooseTimeAutoCompleteTextView))
        sheet<BottomSheetOrderTimePicker>(activity).run {
            // Both slots are selected before saving, which gives the summary checked below.
            Screen.tapRow(findViewById(R.id.timesRecyclerView), "14:00 - 16:00")
            Screen.tapRow(findViewById(R.id.timesRecyclerView), "16:00 - 18:00")
            tap(findViewById(R.id.saveButton))
        }
        // The first slot, then the count of the others.
        assertEquals("14:00 - 16:00 and 1 more", dateSheet.findViewById<TextView>(R.id.chooseTimeAutoCompleteTextView).text.toString())
        tap(dateSheet.findViewById(R.id.saveButton))

        // buttonSendRequest also exists on the service details screen, so the lookup is scoped to
        // the order form's view.
        tap(activity.shown<DeliveryFuelCreateOrderFragment>()!!.requireView().findViewById(R.id.buttonSendRequest))
        Ecosystem.await { StubServer.state.ecosystem.requests.getValue("IVANOV").size == 2 }
        val sent = StubServer.state.ecosystem.requests.getValue("IVANOV").last()
        assertEquals(26L, sent.typeId)
        // The typed address arrives prefixed with "Moscow, ", and fuel and volume are joined as
        // "ДТ · 500 л".
        assertTrue(sent.message, sent.message.contains("Адрес доставки: Moscow, ул. Ленина, 1\nТопливо и объем: ДТ · 500 л"))

        Ecosystem.await { Home.fragments(activity).any { it is BottomSheetOrderSuccessful } }
        // Accepting the success sheet returns to the order history.
        tap(sheet<BottomSheetOrderSuccessful>(activity).findViewById(R.id.acceptOrderButton))
        fun list() = activity.shown<DeliveryFuelOrderHistoryFragment>()?.view?.findViewById<RecyclerView>(R.id.requestsRecyclerView)
        Ecosystem.await { list()?.isShown == true }
        val history = Screen.rows(list()!!)
        // IVANOV has two requests, but only the type-26 one is listed.
        assertEquals(history.toString(), 1, history.size)
        // The row's texts include the new request's id.
        assertTrue(history.toString(), sent.id in history.single())

        // The history's row opens the request's details.
        Screen.tapRow(list()!!, "Доставка топлива")
        Ecosystem.await { activity.shown<RequestDetailsFragment>() != null }
    }
}
