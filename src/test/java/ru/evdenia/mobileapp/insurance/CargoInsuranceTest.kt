/*
 * Walks a manager through cargo insurance against the stub server. The reset seeds three tariffs
 * and two cargo cities and switches the cargo service on. Insurance.managerHome signs the manager
 * in with a company balance, and openService taps the cargo tile, which opens the waybill form
 * when there are no policies and the policy list when there are. fillForm picks both cities
 * through SearchCityFragment, confirms the date picker and types the waybill number, then advances
 * the clock so that the server prices the waybill. Sums and premiums are compared after plain
 * strips all whitespace, so group spacing in formatted amounts does not matter.
 */
package ru.evdenia.mobileapp.insurance

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsurancePoliceDetailsBottomSheet
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CreateCargoInsuranceWayBillFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.insurance.Insurance.clickRow
import ru.evdenia.mobileapp.insurance.Insurance.view
import stubs.server.CargoTariff
import stubs.server.CargoWaybill
import stubs.server.CargoCity
import stubs.server.InsuranceRoutes
import stubs.server.ServiceRecord
import stubs.server.StubServer
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CargoInsuranceTest {

    @Before
    fun reset() {
        // Each test starts from a fresh server state and adds the same tariffs, cities and
        // service.
        StubServer.reset()
        with(StubServer.state.insurance) {
            // Each tariff pairs a cover with its premium: 1 000 000 costs 1 400 and 3 000 000
            // costs 3 900, as the form then shows.
            cargoTariffs += CargoTariff(BigDecimal(500_000), BigDecimal(800))
            cargoTariffs += CargoTariff(BigDecimal(1_000_000), BigDecimal(1_400))
            cargoTariffs += CargoTariff(BigDecimal(3_000_000), BigDecimal(3_900))
        }
        StubServer.state.cities.cargoCities += CargoCity("7700000000000", "Москва", "г Москва")
        StubServer.state.cities.cargoCities += CargoCity("7800000000000", "Санкт-Петербург", "г Санкт-Петербург")
        // The cargo service is stored with state ON under its id, for the home's cargo tile.
        StubServer.state.catalogs.services[InsuranceRoutes.CARGO_SERVICE_ID] = ServiceRecord(InsuranceRoutes.CARGO_SERVICE_ID, state = "ON")
    }

    /**
     * With no policies yet, the cargo tile of the manager's home opens the waybill form: the 1 000 000
     * tariff is preselected, the cities come from the search, the server prices the waybill; the
     * 3 000 000 tariff picked in the tariff sheet is priced anew and registered, and the policy list
     * then shows it.
     */
    @Test
    fun insureWaybillFromHome() {
        // A balance of 50 000 covers the 3 900 premium; after registering it must drop to 46 100.
        val activity = Insurance.managerHome(balance = 50_000.0)
        val form = openForm(activity)
        assertEquals("1000000₽", plain(form.view<EditText>(R.id.insuranceSumEditText).text))

        fillForm(activity, form, "ПЛ-0042")
        assertEquals("1400₽", plain(form.view<TextView>(R.id.insurancePremiumTextView).text))
        // The tariff sheet: the 3 000 000 cover is picked and applied; the server prices it.
        Screen.tap(form.view(R.id.insuranceSumEditText))
        // The tariff sheet is found by its tag among the form's child fragments.
        val sheet = form.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment") as DialogFragment
        // The sheet opens at its peek height; dragged up, it shows the third cover too.
        Insurance.dragUp(sheet.requireDialog())
        // The row text uses non-breaking spaces between digit groups, as the sheet formats its
        // sums.
        sheet.requireDialog().findViewById<RecyclerView>(R.id.tariffRecyclerView).clickRow("3\u00A0000\u00A0000 ₽")
        Screen.tap(sheet.requireDialog().findViewById(R.id.applyButton))
        // Lets the repricing request finish before the sum and premium are read.
        Insurance.advance(1_000)
        assertEquals("3000000₽", plain(form.view<EditText>(R.id.insuranceSumEditText).text))
        assertEquals("3900₽", plain(form.view<TextView>(R.id.insurancePremiumTextView).text))
        Screen.tap(form.view(R.id.registerInsurancePolicyButton))
        // Takes the last AlertDialog still showing; if there is none, the failure lists the last
        // six requests the server logged.
        val registered = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
            ?: error("No dialog; server: ${StubServer.state.requestLog.takeLast(6)}")
        Screen.tap(registered.getButton(DialogInterface.BUTTON_POSITIVE))

        // Pricing also stores waybills but without a trip ticket, so exactly one must carry one
        // after registering.
        val waybill = StubServer.state.insurance.waybills.values.single { it.tripTicket != null }
        assertEquals(listOf("Москва", "Санкт-Петербург", "ПЛ-0042"), listOf(waybill.fromCityName, waybill.toCityName, waybill.tripTicket))
        // 50 000 minus the 3 900 premium leaves 46 100 on company C1.
        assertEquals(46_100.0, StubServer.state.home.balances["C1"]!!, 0.001)
        val list = Home.fragment<CargoInsuranceListFragment>(activity)
        val rows = Screen.rows(list.view(R.id.insuranceRecyclerView))
        // A single row naming both cities; the rows are the failure message.
        assertTrue(rows.toString(), rows.size == 1 && rows.single().containsAll(listOf("Москва", "Санкт-Петербург")))
    }

    /**
     * With a policy on record the cargo tile opens the policy list; its details download the policy
     * once the insurer has issued it, write a claim by e-mail and open the insurance rules.
     */
    @Test
    fun policyListAndDetails() {
        // Stored directly in the stub state with id 77 for login IVANOV and company C1; the trip
        // ticket and policy number are set after construction.
        val waybill = CargoWaybill("77", "IVANOV", "C1", 1_767_225_600_000, "Москва", "7700000000000",
            "Санкт-Петербург", "7800000000000", BigDecimal(1_000_000), BigDecimal(1_400))
            .apply { tripTicket = "ПЛ-0007"; number = "ГР-77" }
        StubServer.state.insurance.waybills[waybill.id] = waybill
        val activity = Insurance.managerHome()
        Insurance.openService(activity, R.string.service_insurance_cargo)
        // Clicking the row with the policy number opens the details sheet.
        Home.fragment<CargoInsuranceListFragment>(activity).view<RecyclerView>(R.id.insuranceRecyclerView).clickRow("ГР-77")
        val details = Home.fragment<CargoInsurancePoliceDetailsBottomSheet>(activity)
        val sheet = details.requireDialog()
        assertTrue(Screen.texts(activity).toString(), sheet.findViewById<TextView>(R.id.policeNumberTextView).text.endsWith("ГР-77"))
        // The sheet opens at its peek height; dragged up, it shows its buttons below the policy's data.
        Insurance.dragUp(sheet)

        // Before the policy is issued the download only shows a toast and starts nothing.
        Screen.tap(sheet.findViewById(R.id.downloadPoliceButton))
        assertEquals("Документ страхования грузоперевозки еще не готов. Попробуйте позже.", ShadowToast.getTextOfLatestToast())
        assertNull(Insurance.startedIntent(activity))
        // Marks policy 77 as issued, after which the download starts a view of the server's
        // files/cargo/77.pdf.
        StubServer.state.insurance.issue("77")
        Screen.tap(sheet.findViewById(R.id.downloadPoliceButton))
        assertEquals("${StubServer.serverUrl}files/cargo/77.pdf", Insurance.startedIntent(activity)!!.dataString)

        // The claim button starts a mail intent to the insurer's address, its text naming the
        // policy number.
        Screen.tap(sheet.findViewById(R.id.lossInsurancePolicyInfoButton))
        val mail = Insurance.startedIntent(activity)!!
        assertEquals(listOf("cargo@insurance.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Прошу заявить о страховом случае по полису ГР-77.", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The rules button opens a PDF; only the suffix of its address is checked.
        Screen.tap(sheet.findViewById(R.id.insuranceConditionsButton))
        assertTrue(Insurance.startedIntent(activity)!!.dataString!!.endsWith(".pdf"))
    }

    /**
     * The tariff sheet's own sum: 5 000 000 is refused (the minimum lies above 10 million) and the
     * sheet stays; 15 000 000 is applied and the server prices that cover.
     */
    @Test
    fun ownSumIsPriced() {
        val activity = Insurance.managerHome()
        val form = openForm(activity)
        fillForm(activity, form, "ПЛ-0044")
        Screen.tap(form.view(R.id.insuranceSumEditText))
        val sheet = (form.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment") as DialogFragment).requireDialog()
        Insurance.dragUp(sheet)
        Screen.tap(sheet.findViewById(R.id.enterCustomSumButton))
        val sum = sheet.findViewById<EditText>(R.id.customInsuranceSumEditText)
        // The field formats the refused sum with group spaces and shows the minimum error in the
        // input layout, while the sheet stays open.
        sum.setText("5000000")
        Screen.tap(sheet.findViewById(R.id.applyButton))
        assertEquals("5 000 000", sum.text.toString())
        assertEquals("Введите сумму более 10 млн. ₽", sheet.findViewById<TextInputLayout>(R.id.customInsuranceInputLayout).error)
        // Above the minimum, so apply closes the sheet and the form asks the server for a new
        // price.
        sum.setText("15000000")
        Screen.tap(sheet.findViewById(R.id.applyButton))
        Insurance.advance(1_000)

        assertEquals("15000000₽", plain(form.view<EditText>(R.id.insuranceSumEditText).text))
        // The last stored waybill holds the 15 000 000 cover, which shows that the server was
        // asked to price it.
        assertEquals(BigDecimal(15_000_000), StubServer.state.insurance.waybills.values.last().cover)
        assertEquals("19500₽", plain(form.view<TextView>(R.id.insurancePremiumTextView).text))
    }

    /** A balance below the premium: the server refuses, the form shows the balance banner and blocks registering. */
    @Test
    fun registerWithoutBalanceShowsBanner() {
        // 1 000 is below the 1 400 premium of the preselected 1 000 000 cover.
        val activity = Insurance.managerHome(balance = 1_000.0)
        val form = openForm(activity)
        fillForm(activity, form, "ПЛ-0043")
        Screen.tap(form.view(R.id.registerInsurancePolicyButton))

        assertTrue(form.view<View>(R.id.balanceErrorNotificationBanner).isShown)
        assertFalse(form.view<View>(R.id.registerInsurancePolicyButton).isEnabled)
        // Nothing is registered and the balance is untouched.
        assertTrue(StubServer.state.insurance.waybills.values.none { it.tripTicket != null })
        assertEquals(1_000.0, StubServer.state.home.balances["C1"]!!, 0.001)
    }

    /**
     * Taps the cargo tile and expects the waybill form, which it opens only while no policy
     * exists.
     */
    private fun openForm(activity: FragmentActivity): CreateCargoInsuranceWayBillFragment {
        Insurance.openService(activity, R.string.service_insurance_cargo)
        return Home.fragment(activity)
    }

    /** Both cities through the city search, today's date through the date picker, the waybill number; then the premium. */
    private fun fillForm(activity: FragmentActivity, form: CreateCargoInsuranceWayBillFragment, number: String) {
        // Partial queries are typed, and the matching row is then clicked by its full city name.
        pickCity(activity, form, R.id.departurePointEditText, "моск", "Москва")
        pickCity(activity, form, R.id.arrivalPointEditText, "Санкт", "Санкт-Петербург")
        Screen.tap(form.view(R.id.departureDateEditText))
        // The date picker is the single MaterialDatePicker among the form's child fragments; its
        // confirm button comes from the material library, so its id is looked up by name.
        val picker = form.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        Screen.tap(picker.requireDialog().findViewById(activity.resources.getIdentifier("confirm_button", "id", activity.packageName)))
        form.view<EditText>(R.id.wayBillNumberEditText).setText(number)
        // Lets the pricing request finish, so the premium can be read right after.
        Insurance.advance(1_000)
    }

    /**
     * Taps a city field, types the query into the search screen and picks the row showing the
     * city.
     */
    private fun pickCity(activity: FragmentActivity, form: CreateCargoInsuranceWayBillFragment, field: Int, query: String, city: String) {
        Screen.tap(form.view(field))
        val search = Home.fragment<SearchCityFragment>(activity)
        search.view<EditText>(R.id.searchEditText).setText(query)
        // Advances 500 ms so the search results reach the list before a row is clicked.
        Insurance.advance(500)
        search.view<RecyclerView>(R.id.cityRecyclerView).clickRow(city)
    }

    /**
     * Drops every whitespace character, so "1 000 000 ₽" and "1000000₽" compare equal.
     */
    private fun plain(text: CharSequence) = text.filterNot(Char::isWhitespace).toString()
}
