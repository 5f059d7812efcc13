/*
 * Walks an unknown phone through the chat's become-client form. One test picks an entrepreneur
 * from the company catalog, gives an address from the address catalog and checks what the stub
 * server stored. The other opens the onboarding from the form and follows its tariff link to a
 * PDF. The @Before seeds one company and one address into the stub catalogs, so each search has
 * exactly one row to pick. pause() lets the search field's debounce elapse before a row is tapped.
 */
package ru.evdenia.mobileapp.auth

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import ru.evdenia.mobileapp.features.auth_ui.OnboardingE2eFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment
import stubs.server.CatalogAddress
import stubs.server.CatalogCompany
import stubs.server.Roles
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BecomeClientTest {

    private val phone = "9005550177"

    @Before
    fun data() {
        StubServer.reset()
        // An individual entrepreneur, for which the test expects the entrepreneur-address screen
        // after the form.
        StubServer.state.catalogs.companies +=
            CatalogCompany("772012345678", "ИП Лютиков", null, "Индивидуальный предприниматель Лютиков", "individual")
        StubServer.state.catalogs.addresses +=
            CatalogAddress("617760", "край Пермский", "г Чайковский", "ул Ленина", "89")
    }

    /** Lets the search's debounce pass. */
    private fun pause() {
        // Moves the main looper's clock 600 ms ahead so the delayed search runs, then settles
        // whatever it posted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        Screen.settle()
    }

    /** An unknown phone signs in, says it has no card and wants to become a client. */
    private fun becomeClientForm(): android.app.Activity {
        val activity = Screen.launch().get()
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        // The chat shows an answer's buttons only with its question.
        assertFalse(AuthSteps.view(activity, R.id.positiveRegistrationAnswerButton).isShown)
        // Answering "no card" leads the chat to its registration question, whose "yes" button
        // opens the form.
        AuthSteps.click(activity, R.id.negativeCardAnswerButton)
        AuthSteps.click(activity, R.id.positiveRegistrationAnswerButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthBecomeClientFragment>(activity))
        return activity
    }

    @Test
    fun entrepreneurBecomesClientGivesAddressAndGoesOnToPin() {
        val activity = becomeClientForm()

        AuthSteps.type(activity, R.id.nameEditText, "Лютиков Пётр")
        AuthSteps.type(activity, R.id.emailEditText, "lutikov@example.org")
        // Tapping the company field opens the catalog rather than taking typed text.
        AuthSteps.click(activity, R.id.companyNameEditText)
        assertTrue(AuthSteps.shown<CompaniesCatalogFragment>(activity))
        AuthSteps.type(activity, R.id.searchEditText, "лютик")
        pause()
        // The company catalog's list has the id cityRecyclerView; tapRow is given the list and the
        // text of the row to pick.
        Screen.tapRow(AuthSteps.view(activity, R.id.cityRecyclerView) as RecyclerView, "Лютиков")
        AuthSteps.click(activity, R.id.createRegistrationRequest)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthIndividEntrepreneurAddressFragment>(activity))

        AuthSteps.click(activity, R.id.entrepreneurAddressEditText)
        assertTrue(AuthSteps.shown<AddressCatalogFragment>(activity))
        AuthSteps.type(activity, R.id.searchEditText, "чайковский ленина")
        pause()
        Screen.tapRow(AuthSteps.view(activity, R.id.addressRecyclerView) as RecyclerView, "Ленина")
        AuthSteps.click(activity, R.id.createRegistrationRequest)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthSetPinFragment>(activity))

        // single fails on zero or several preclient accounts, so this also checks that the request
        // was stored exactly once.
        val account = StubServer.state.accountsOf(phone).single { it.role == Roles.PRECLIENT }
        assertEquals("772012345678", account.preclient!!.inn)
        // The stored address is read by field name, and its post code must be the seeded row's
        // 617760.
        assertEquals("617760", account.preclient!!.address!!.get("postCode").asString)
    }

    @Test
    fun onboardingFromTheFormOpensTheTariffPdf() {
        val activity = becomeClientForm()
        AuthSteps.click(activity, R.id.detailedInformationLink)
        val onboarding = AuthSteps.top(activity)
        assertTrue(AuthSteps.describe(activity), onboarding is OnboardingE2eFragment)
        Screen.tap(onboarding.requireView().findViewById(R.id.nextButton))
        val tariffs = onboarding.requireView().findViewById<View>(R.id.onboardingTariffsView)
        // The next button moves the onboarding to its tariffs page, which must be visible before
        // its terms link is tapped.
        assertTrue(tariffs.isShown)
        Screen.tap(tariffs.findViewById(R.id.detailedTermsTextView))

        // generateSequence pops started activities until the queue returns null, and only
        // ACTION_VIEW intents are kept. single then requires exactly one, and its data must end in
        // .pdf.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }
        assertTrue(opened.single().dataString!!.endsWith(".pdf"))
    }
}
