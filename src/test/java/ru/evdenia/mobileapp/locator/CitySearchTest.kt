/*
 * Robolectric tests that drive the shared city search screen from two flows and check where the
 * picked city lands. Each test seeds the stub server's towns or cargo cities, opens the office
 * through a ManagerSession and opens the flow fragments directly. It then taps a city field, types
 * into SearchCityFragment with search, reads the offered rows with cities and taps one with
 * clickRow. search calls Steps.pause(600) after setting the text, so a cities call that follows
 * reads the list after that wait. The card test also checks the post code against the server's
 * known codes.
 */
package ru.evdenia.mobileapp.locator

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverAddressFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverInfoFragment
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CreateCargoInsuranceWayBillFragment
import ru.evdenia.mobileapp.services.Steps
import ru.evdenia.mobileapp.services.Steps.clickRow
import stubs.server.CargoCity
import stubs.server.StubServer
import stubs.server.Town

@RunWith(RobolectricTestRunner::class)
class CitySearchTest {

    /**
     * Sets the text on the SearchCityFragment found in this activity; the !! fails the test with a
     * NullPointerException if the preceding field tap opened no city search.
     */
    private fun FragmentActivity.search(text: String) {
        LocatorSupport.find<SearchCityFragment>(this)!!.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)
        Steps.pause(600)
    }

    /**
     * Maps each row that ManagerSession.rows gives for the city list to its name text, keeping row
     * order, so the assertions check the order in which cities are offered too.
     */
    private fun FragmentActivity.cities(): List<String> {
        return ManagerSession.rows(LocatorSupport.find<SearchCityFragment>(this)!!.requireView().findViewById(R.id.cityRecyclerView))
            .map { it.findViewById<TextView>(R.id.cityNameTextView).text.toString() }
    }

    /** The card receiver's address: the towns offered are the card-order towns starting with the text; the post code must be one the server describes. */
    @Test
    fun cardOrderTownPickedInCitySearchAndPostCodeChecked() {
        val session = ManagerSession()
        // Of these three towns, "нижн" is expected to match the two Нижний ones and not Казань.
        StubServer.state.cities.towns += listOf(Town("52", "Нижний Новгород", "Нижегородская обл"), Town("16", "Казань", "Татарстан"), Town("53", "Нижний Тагил", "Свердловская обл"))
        // Only 603000 gets a description, so any other code typed into the address screen has
        // nothing on the server to match.
        StubServer.state.cities.postCodes["603000"] = "Нижний Новгород, почтамт"
        val activity = session.openOffice()
        LocatorSupport.click(activity.findViewById(R.id.allCardItem))
        // What the card list's "order cards" action and the card limits' next button run; one tap on the receiver's
        // address opens the address screen.
        LocatorSupport.find<CompanyCardsFlowFragment>(activity)!!.openFragment(CardsOrderFlowFragment.createInstance())
        // Each openFragment is followed by Screen.settle so that the fragment and its views exist
        // before the next find or findViewById.
        Screen.settle()
        LocatorSupport.find<CardsOrderFlowFragment>(activity)!!.openFragment(EnterCardReceiverInfoFragment.createInstance())
        Screen.settle()
        LocatorSupport.click(activity.findViewById(R.id.addressEditText))

        // The address screen's city field opens the city search; picking a row returns to the
        // address screen with that city filled in.
        LocatorSupport.click(activity.findViewById(R.id.cityNameEditText))
        activity.search("нижн")
        assertEquals(listOf("Нижний Новгород", "Нижний Тагил"), activity.cities())
        activity.clickRow(R.id.cityRecyclerView, "Нижний Новгород")

        val address = LocatorSupport.find<EnterCardReceiverAddressFragment>(activity)!!.requireView()
        assertEquals("Нижний Новгород", address.findViewById<EditText>(R.id.cityNameEditText).text.toString())
        val postCode = address.findViewById<EditText>(R.id.postCodeEditText)
        // 999999 has no entry in postCodes, so the input layout shows cards_order_data_not_found;
        // 603000 then clears the error back to null.
        postCode.setText("999999"); Screen.settle()
        assertEquals(activity.getString(R.string.cards_order_data_not_found), address.findViewById<TextInputLayout>(R.id.postCodeInputLayout).error?.toString())
        postCode.setText("603000"); Screen.settle()
        assertNull(address.findViewById<TextInputLayout>(R.id.postCodeInputLayout).error)
    }

    /** The cargo waybill's departure and arrival cities come from the cargo address search, each into its own field. */
    @Test
    fun cargoCitiesPickedInCitySearchFillDepartureAndArrival() {
        val session = ManagerSession()
        StubServer.state.catalogs.addService("D098F3BC89FEE267E053024A14ACA851", "ON")
        // "казан" matches both Казань and Казанское, but Казанское has a null id, so one row is
        // expected.
        StubServer.state.cities.cargoCities += listOf(CargoCity("5200000100000", "Нижний Новгород", "Нижегородская обл"), CargoCity("1600000100000", "Казань", "Респ Татарстан"), CargoCity(null, "Казанское", "Тюменская обл"))
        val activity = session.openOffice()
        // What the manager home's cargo insurance button runs.
        LocatorSupport.find<ManagerFlowFragment>(activity)!!.openFragment(CargoInsuranceFlowFragment.createInstance())
        Screen.settle()
        // Confirms the waybill screen is open before its fields are tapped.
        assertTrue(LocatorSupport.find<CreateCargoInsuranceWayBillFragment>(activity) != null)

        LocatorSupport.click(activity.findViewById(R.id.departurePointEditText))
        activity.search("казан")
        // A city without a KLADR id is not offered.
        assertEquals(listOf("Казань"), activity.cities())
        activity.clickRow(R.id.cityRecyclerView, "Казань")
        // The arrival field opens the same search again; each pick is expected to fill only the
        // field that opened it.
        LocatorSupport.click(activity.findViewById(R.id.arrivalPointEditText))
        activity.search("новгород")
        activity.clickRow(R.id.cityRecyclerView, "Нижний Новгород")

        val waybill = LocatorSupport.find<CreateCargoInsuranceWayBillFragment>(activity)!!.requireView()
        assertEquals("Казань", waybill.findViewById<EditText>(R.id.departurePointEditText).text.toString())
        assertEquals("Нижний Новгород", waybill.findViewById<EditText>(R.id.arrivalPointEditText).text.toString())
    }
}
