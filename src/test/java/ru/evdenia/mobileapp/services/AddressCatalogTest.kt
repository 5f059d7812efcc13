/*
 * Tests the address catalog opened from the individual entrepreneur's address screen during
 * registration. It checks that a picked address fills the address field, that a search needs every
 * typed word to match, that reopening the catalog searches the chosen address, and that an address
 * without a post code shows the post code field. Each test reaches the screen through
 * addressScreen, which answers the phone chat up to the become-client screen and then opens the
 * address fragment directly on the auth flow fragment. Each typed query is followed by
 * Steps.pause(600) before the results are read.
 */
package ru.evdenia.mobileapp.services

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType
import ru.evdenia.mobileapp.features.auth.model.E2eRegistrationInfoDto
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.services.Steps.click
import ru.evdenia.mobileapp.services.Steps.clickRow
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.type
import ru.evdenia.mobileapp.services.Steps.view
import stubs.server.CatalogAddress
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddressCatalogTest {

    @Before
    fun data() {
        StubServer.reset()
        // Two of the three addresses are on 'ул Ленина' in 'край Пермский'; the third has no post
        // code, which the second test depends on.
        StubServer.state.catalogs.addresses += CatalogAddress("603000", "обл Нижегородская", "г Нижний Новгород", "ул Рождественская", "12")
        StubServer.state.catalogs.addresses += CatalogAddress("617760", "край Пермский", "г Чайковский", "ул Ленина", "89")
        StubServer.state.catalogs.addresses += CatalogAddress("", "край Пермский", "г Пермь", "ул Ленина", "1")
    }

    /** The entrepreneur's address screen, as the become-client screen opens it for an individual entrepreneur. */
    private fun addressScreen() = Screen.launch().get().also { activity ->
        Steps.enterPhone(activity, "9005550404")
        activity.click(R.id.negativeCardAnswerButton)
        // No card, then yes to registration: this leads to the become-client screen.
        activity.click(R.id.positiveRegistrationAnswerButton)
        assertTrue(activity.shown<AuthBecomeClientFragment>() != null)
        // The address fragment is opened straight on the flow fragment with a registration DTO of
        // type INDIVIDUAL, without filling the become-client form.
        activity.shown<AuthFlowFragment>()!!.openFragment(
            AuthIndividEntrepreneurAddressFragment.createInstance(
                E2eRegistrationInfoDto("772012345678", "Пётр", "p@example.com", "+79005550404", "ИП Лютиков", BusinessLegalType.INDIVIDUAL)
            )
        )
        Screen.settle()
        assertTrue(activity.shown<AuthIndividEntrepreneurAddressFragment>() != null)
    }

    @Test
    fun addressPickedInCatalogFillsTheEntrepreneurAddress() {
        val activity = addressScreen()
        activity.click(R.id.entrepreneurAddressEditText)
        assertTrue(activity.shown<AddressCatalogFragment>() != null)
        // Both words have to match the same address: 'нижний' its city and 'рождественская' its
        // street.
        activity.type(R.id.searchEditText, "нижний рождественская")
        Steps.pause(600)
        activity.clickRow(R.id.addressRecyclerView, "Рождественская")

        assertTrue(activity.shown<AuthIndividEntrepreneurAddressFragment>() != null)
        // The field shows post code, region, city, street and 'д' before the house number, joined
        // by ', '.
        assertEquals("603000, обл Нижегородская, г Нижний Новгород, ул Рождественская, д 12",
            activity.view<TextView>(R.id.entrepreneurAddressEditText).text.toString())
        // The picked address has a post code, so the post code field stays hidden.
        assertFalse(activity.view<android.view.View>(R.id.postalCodeInputLayout).isShown)
    }

    /** Every word must match; reopening the catalog searches the address already chosen; an address without a post code asks for one. */
    @Test
    fun catalogSearchesAllWordsReopensOnTheChosenAddressAndAsksForAMissingPostCode() {
        val activity = addressScreen()
        activity.click(R.id.entrepreneurAddressEditText)
        activity.type(R.id.searchEditText, "ленина")
        Steps.pause(600)
        // 'ленина' alone matches both Lenin Street addresses.
        assertEquals(2, activity.view<RecyclerView>(R.id.addressRecyclerView).adapter!!.itemCount)
        activity.type(R.id.searchEditText, "ленина москва")
        Steps.pause(600)
        // 'москва' is in no address, so with every word required nothing matches and the
        // empty-result text shows.
        assertTrue(activity.view<TextView>(R.id.noResultTextView).isShown)

        activity.type(R.id.searchEditText, "пермь ленина")
        Steps.pause(600)
        activity.clickRow(R.id.addressRecyclerView, "Пермь")
        // The Perm address has no post code, so after picking it the post code field is shown.
        assertTrue(activity.view<android.view.View>(R.id.postalCodeInputLayout).isShown)

        activity.click(R.id.entrepreneurAddressEditText)
        // Reopening fills the search with the chosen address, starting at the region since there
        // is no post code.
        assertEquals("край Пермский, г Пермь, ул Ленина, д 1", activity.view<TextView>(R.id.searchEditText).text.toString())
        Steps.pause(600)
        // That full text matches only the one address.
        assertEquals(1, activity.view<RecyclerView>(R.id.addressRecyclerView).adapter!!.itemCount)
    }
}
