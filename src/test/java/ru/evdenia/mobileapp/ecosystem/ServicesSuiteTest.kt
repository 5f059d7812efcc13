/*
 * Walks the services tab for both roles against the stub server's CMS. It covers tiles that open
 * the locator with a matching filter, the OSAGO type chooser, and a service's details screen with
 * its help sheet, connect request, retry after a refusal, and banner. Each test resets the stub
 * and seeds the CMS with Ecosystem.cmsServices(). It then opens the tab and waits for
 * ServicesSuiteFragment and a non-empty title list before tapping, because the list fills only
 * after the CMS answers. Server-side effects are read back from StubServer.state.
 */
package ru.evdenia.mobileapp.ecosystem

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.BottomSheetInformationConnectService
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.payments.SignedIn
import ru.evdenia.mobileapp.services.Steps.shown
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServicesSuiteTest {

    @Before
    fun reset() = StubServer.reset()

    /**
     * Tile titles of the services list, in the order they are shown.
     */
    private fun titles(activity: FragmentActivity) = Ecosystem.titles(activity)

    /** The manager's services tab lists the CMS services of the role; the car-wash tile sets the locator's car-wash filter and opens the locator. */
    @Test
    fun managerCatalogueCarWashOpensTheFilteredLocator() {
        Ecosystem.cmsServices()
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.await { activity.shown<ServicesSuiteFragment>() != null && titles(activity).isNotEmpty() }
        // Exact list and order for the manager role; a missing, extra or reordered tile fails
        // here.
        assertEquals(listOf("Автомойка", "Шиномонтаж", "ОСАГО", "Проверка штрафов"), titles(activity))

        Screen.tapRow(activity.findViewById(R.id.servicesRecyclerView), "Автомойка")
        Ecosystem.await { activity.shown<LocatorFlowFragment>() != null }
        // The filter is read from the locator component's interactor after the tap. It therefore
        // reflects what the tile set, not what the locator screen draws.
        val filter = App.get().componentStorage.getOrCreateComponent(LocatorComponentApi::class)
            .provideLocationPointsFilterInteractor().filterPublisher.value
        assertTrue(filter.carWash && !filter.tireService)
    }

    /** From the employee's services tab, the tyre tile sets the tyre-service filter and opens the locator. */
    @Test
    fun employeeCatalogueTyresOpensTheFilteredLocator() {
        Ecosystem.cmsServices()
        Ecosystem.signInEmployee()
        // The employee reaches the services tab through its bottom-menu item, not through
        // managerServicesTab.
        val activity = Home.open(UserRole.EMPLOYEE_BY_PHONE)
        SignedIn.click(activity, "servicesMenuItem")
        Ecosystem.await { activity.shown<ServicesSuiteFragment>() != null && titles(activity).isNotEmpty() }
        // The employee's set differs from the manager's: it has no OSAGO or fines tile and one
        // tile of its own.
        assertEquals(listOf("Автомойка", "Шиномонтаж", "Только водителям"), titles(activity))

        Screen.tapRow(activity.findViewById(R.id.servicesRecyclerView), "Шиномонтаж")
        Ecosystem.await { activity.shown<LocatorFlowFragment>() != null }
        val filter = App.get().componentStorage.getOrCreateComponent(LocatorComponentApi::class)
            .provideLocationPointsFilterInteractor().filterPublisher.value
        assertTrue(filter.tireService && !filter.carWash)
    }

    /** The manager's OSAGO tile opens the type chooser: an individual goes to the web page, a company to the OSAGO flow. */
    @Test
    fun osagoChooserSendsIndividualsToTheWebAndCompaniesToTheFlow() {
        Ecosystem.cmsServices()
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.await { activity.shown<ServicesSuiteFragment>() != null && titles(activity).isNotEmpty() }
        Screen.tapRow(activity.findViewById(R.id.servicesRecyclerView), "ОСАГО")
        Ecosystem.await { activity.shown<ChooserOsagoTypeFragment>() != null }

        activity.tap(R.id.layoutIndividualPerson)
        // The web fragment is expected right after the tap, with no await, and its EXT_URL
        // argument must carry the partner page with its loyalty query.
        val web = activity.shown<ServiceWebFragment>()!!
        assertEquals("https://osago.partner.example/?loyalty=mobile", web.requireArguments().getString("EXT_URL"))
        // Leave the web page and wait until it is gone, so that the chooser is back before the
        // legal-person row is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        Ecosystem.await { activity.shown<ServiceWebFragment>() == null }

        activity.tap(R.id.layoutLegalPerson)
        // The company path only has to add an OsagoInsuranceFlowFragment somewhere in the
        // activity.
        assertTrue(Home.fragments(activity).any { it is OsagoInsuranceFlowFragment })
    }

    /**
     * Service details of an unconnected service (through its screen): the CMS's steps open in the
     * help sheet; the connect button asks first, then sends a connect request of type 7 and gives way to the request's button.
     */
    @Test
    fun unconnectedServiceDetailsSendTheConnectRequest() {
        Ecosystem.cmsServices()
        // Emptying the stub's connected-services catalogue leaves the fines service unconnected,
        // which is the state these details are tested in.
        StubServer.state.catalogs.services.clear()
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openFinesDetails(activity)
        // Before any request the open-request button is not there.
        assertFalse(activity.findViewById<android.view.View>(R.id.buttonOpenRequest).isShown)

        activity.tap(R.id.layoutConnectHelpService)
        val sheet = Home.fragment<BottomSheetInformationConnectService>(activity).requireView()
        assertEquals("Оставьте заявку на подключение", sheet.findViewById<TextView>(R.id.stepsDescription).text.toString())
        // Accept the help sheet before going on with the details screen's connect button.
        Ecosystem.tap(sheet.findViewById(R.id.buttonAccept))

        assertEquals("Подключить", activity.findViewById<TextView>(R.id.buttonSendRequest).text.toString())
        activity.tap(R.id.buttonSendRequest)
        Ecosystem.confirmDialog()
        Ecosystem.await { StubServer.state.ecosystem.requests["IVANOV"] != null }
        // Settle after the request so the screen has swapped in the open-request button before it
        // is checked.
        Screen.settle()
        val sent = StubServer.state.ecosystem.requests.getValue("IVANOV").single()
        assertEquals(7L, sent.typeId)
        assertTrue(sent.message, sent.message.startsWith("Подключение дополнительной услуги\nНазвание услуги: Проверка штрафов"))
        assertTrue(activity.findViewById<android.view.View>(R.id.buttonOpenRequest).isShown)
    }

    /** A connect request the server refuses is reported as not sent and leaves the button enabled: a second tap sends it. */
    @Test
    fun failedConnectRequestCanBeSentAgain() {
        Ecosystem.cmsServices()
        StubServer.state.catalogs.services.clear()
        // Without type 7 among the stub's request types, the server refuses the connect request.
        StubServer.state.ecosystem.requestTypes.remove(7L)
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openFinesDetails(activity)
        activity.tap(R.id.buttonSendRequest)
        Ecosystem.confirmDialog()
        val notSent = activity.getString(R.string.eco_system_services_request_was_sent_title_dialog)
        // The first attempt ends in the not-sent dialog, and confirming it closes the dialog
        // before the retry.
        Ecosystem.await { Ecosystem.dialogTitle() == notSent }
        Ecosystem.confirmDialog()

        // Restoring type 7 lets the second tap succeed. single() then shows that the refused
        // attempt stored nothing.
        StubServer.state.ecosystem.requestTypes[7L] = "Подключение услуги"
        activity.tap(R.id.buttonSendRequest)
        Ecosystem.confirmDialog()
        Ecosystem.await { StubServer.state.ecosystem.requests["IVANOV"] != null }
        assertEquals(7L, StubServer.state.ecosystem.requests.getValue("IVANOV").single().typeId)
    }

    /** A promotional banner the CMS gives without an end date is running: the service's details show it. */
    @Test
    fun bannerWithoutEndDateIsShownOnTheDetails() {
        Ecosystem.cmsServices()
        // Adds a banner with no end date to the fines service's CMS item before the tab loads the
        // services.
        StubServer.state.home.cms.getValue("services").first { it.get("external_id").asString == ServiceId.FinesService.name }
            .add("mobile_banner", JsonParser.parseString("""{"title":"Скидка 10%","description":"Новым клиентам","background":"#FFFFFF"}"""))
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openFinesDetails(activity)
        val title = activity.findViewById<TextView>(R.id.titleBanner)
        assertTrue(title.isShown)
        assertEquals("Скидка 10%", title.text.toString())
    }
}
