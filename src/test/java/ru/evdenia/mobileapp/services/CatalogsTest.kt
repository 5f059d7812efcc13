/*
 * Tests the companies catalog reached from the become-client form. A picked company fills the name
 * and INN fields, and the search handles blank, unmatched and INN-prefix queries. becomeClient
 * answers the anonymous phone's chat up to that form, and the catalog opens from its company name
 * field. Two companies and two addresses are seeded before each test; only the companies are
 * searched here.
 */
package ru.evdenia.mobileapp.services

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment
import ru.evdenia.mobileapp.services.Steps.click
import ru.evdenia.mobileapp.services.Steps.clickRow
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.type
import ru.evdenia.mobileapp.services.Steps.view
import android.widget.TextView
import stubs.server.CatalogAddress
import stubs.server.CatalogCompany
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CatalogsTest {

    @Before
    fun data() {
        StubServer.reset()
        // The first field is the INN, as the check on innEditText shows. Both INNs start with 77,
        // which the prefix search below depends on; the entrepreneur has null in the third field.
        StubServer.state.catalogs.companies += CatalogCompany("7701234567", "Ромашка", "ООО \"Ромашка\"", "Общество \"Ромашка\"", "LEGAL")
        StubServer.state.catalogs.companies += CatalogCompany("772012345678", "ИП Лютиков", null, "Индивидуальный предприниматель Лютиков", "INDIVIDUAL")
        StubServer.state.catalogs.addresses += CatalogAddress("603000", "обл Нижегородская", "г Нижний Новгород", "ул Рождественская", "12")
        StubServer.state.catalogs.addresses += CatalogAddress("617760", "край Пермский", "г Чайковский", "ул Ленина", "89")
    }

    /** The anonymous phone answers the chat: no card, wants to become a client. */
    private fun becomeClient() = Screen.launch().get().also { activity ->
        Steps.enterPhone(activity, "9005550101")
        activity.click(R.id.negativeCardAnswerButton)
        activity.click(R.id.positiveRegistrationAnswerButton)
        assertTrue(activity.shown<AuthBecomeClientFragment>() != null)
    }

    @Test
    fun companyPickedInCatalogFillsTheBecomeClientForm() {
        val activity = becomeClient()
        activity.click(R.id.companyNameEditText)
        assertTrue(activity.shown<CompaniesCatalogFragment>() != null)
        // A lowercase part of the name is enough to find 'Ромашка'.
        activity.type(R.id.searchEditText, "ромаш")
        Steps.pause(600)
        activity.clickRow(R.id.cityRecyclerView, "Ромашка")

        assertTrue(activity.shown<AuthBecomeClientFragment>() != null)
        // The name field takes the quoted short legal name, and the INN field takes the INN.
        assertEquals("ООО \"Ромашка\"", activity.view<TextView>(R.id.companyNameEditText).text.toString())
        assertEquals("7701234567", activity.view<TextView>(R.id.innEditText).text.toString())
    }

    /** The catalog searches: name parts in any case and INN prefixes find; blank queries do not ask the server. */
    @Test
    fun catalogSearchesByNameOrInnAndSkipsBlankQueries() {
        val activity = becomeClient()
        activity.click(R.id.companyNameEditText)
        activity.type(R.id.searchEditText, "   ")
        Steps.pause(600)
        // A query of spaces only sends no organizations/search request, going by the stub's
        // request log, and leaves the hint to enter a name on screen.
        assertTrue(StubServer.state.requestLog.none { it.contains("organizations/search") })
        assertTrue(activity.view<TextView>(R.id.tryEnterNameTextView).isShown)

        activity.type(R.id.searchEditText, "нет такой")
        Steps.pause(600)
        // A query that matches no company shows the empty-result text.
        assertTrue(activity.view<TextView>(R.id.noResultTextView).isShown)

        activity.type(R.id.searchEditText, "77")
        Steps.pause(600)
        // '77' starts both INNs, so both companies are listed.
        assertEquals(2, activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.cityRecyclerView).adapter!!.itemCount)
    }
}
