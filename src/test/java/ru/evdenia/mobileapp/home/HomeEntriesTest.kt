package ru.evdenia.mobileapp.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.features.bills_ui.fragment.AccountTopUpFlowFragment
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.employee.item.ManagerServiceViewItem
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.BannersCarouselView
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.LinePagerIndicatorDecoration
import ru.evdenia.mobileapp.features.home_ui.locator.HowActivatePpayBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerHomeFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.home.MoreSteps.shown
import ru.evdenia.mobileapp.home.MoreSteps.tap
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeEntriesTest {

    @Before
    fun reset() = StubServer.reset()

    private fun banners(home: androidx.fragment.app.Fragment): Pair<List<String>, RecyclerView> {
        val carousel = home.requireView().findViewById<BannersCarouselView>(R.id.bannersCarousel)
        val recycler = carousel.findViewById<RecyclerView>(R.id.managerBannerRecyclerView)
        return carousel.bannerItemAdapter.adapterItems.map { it.bannerItemData.javaClass.simpleName }.sorted() to recycler
    }

    private fun indicators(recycler: RecyclerView) =
        (0 until recycler.itemDecorationCount).count { recycler.getItemDecorationAt(it) is LinePagerIndicatorDecoration }

    /** The employee's carousel holds only the Telegram banner (the loyalty one ended in May 2024), with no pager line; a tap opens the channel. */
    @Test
    fun employeeBannerIsDateBoundAndOpensItsLink() {
        val activity = MoreSteps.employee()
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        val (names, recycler) = banners(home)
        assertEquals(listOf("Telegram"), names)
        assertEquals(0, indicators(recycler))
        while (org.robolectric.Shadows.shadowOf(activity).nextStartedActivity != null) Unit
        Screen.tap(recycler.getChildAt(0))
        assertEquals("https://t.me/sample_channel", MoreSteps.started(activity).dataString)
    }

    /** A device that still owes the loyalty programme dialog (its date passed, so a stored mark keeps it due) shows it on the employee's home; its close button closes it. */
    @Test
    fun loyaltyDialogClosesByItsCloseButton() {
        App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class).provideOnBoardingSharedPreferences().edit()
            .putBoolean(OnBoardingType.BENZUBER_LOYALTY_PROGRAM.key, true).commit()
        val activity = MoreSteps.employee()
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        val dialog = home.childFragmentManager.findFragmentByTag("BENZUBER_LOYALTY_PROGRAM") as DialogFragment
        assertTrue(dialog.requireDialog().findViewById<View>(R.id.learnMoreButton).isShown)
        Screen.tap(dialog.requireDialog().findViewById(R.id.closeButton))
        assertFalse(dialog.isAdded || dialog.dialog?.isShowing == true)
    }

    /** An employee whose card has a PPR Pay order still waiting is taken from the home to the locator, whose sheet of active orders resumes it. */
    @Test
    fun activeOrderTakesTheEmployeeToTheLocatorToResumeIt() {
        MoreSteps.order("A-401", MoreSteps.CARD, "READY", 1)
        val activity = MoreSteps.employee()
        Home.fragment<LocatorFragment>(activity)
        assertTrue(StubServer.state.requestLog.any { it.startsWith("GET /pay/v2/orders/active") })

        // The sheet opens by itself; its row (the order's card) resumes the order: its barcode is shown.
        val sheet = Home.fragments(activity).filterIsInstance<ActivePpayOrdersBottomSheet>().single()
        Screen.tapRow(sheet.dialog!!.window!!.decorView.findViewById(R.id.activeOrders), MoreSteps.CARD.take(4))
        val flow = activity.supportFragmentManager.findFragmentByTag("PaymentsBottomSheetFlow") as DialogFragment
        assertTrue(ManagerSession.all(flow.dialog!!.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }
            .joinToString("") { it.text }.contains(MoreSteps.CARD + "=2512"))
    }

    /**
     * A PPR-business manager with BILLS: three banners with the pager line, top-up opens its flow,
     * the services are cargo and OSAGO insurance, and OSAGO opens its flow.
     */
    @Test
    fun managerHomeTopUpInsuranceAndServices() {
        val activity = MoreSteps.manager(0, "MAIN_PAGE", "CARDS", "BILLS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        val (names, bannerRecycler) = banners(home)
        assertEquals(listOf("FuelDelivery", "OSAGO", "Telegram"), names)
        assertTrue(indicators(bannerRecycler) > 0)

        assertTrue(shown(home, R.id.topUpAccountButton))
        tap(home, R.id.topUpAccountButton)
        Home.fragment<AccountTopUpFlowFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle()

        val services = home.requireView().findViewById<RecyclerView>(R.id.managerServicesRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = services.adapter as FastAdapter<ManagerServiceViewItem>
        assertEquals(listOf("Cargo", "OSAGO"), (0 until adapter.itemCount).map { adapter.getItem(it)!!.serviceItemData.javaClass.simpleName })
        Screen.tapRow(services, activity.getString(R.string.service_insurance_osago))
        Home.fragment<OsagoInsuranceFlowFragment>(activity)
    }

    /**
     * Without MAIN_PAGE there is no balance block, without BILLS no top-up; outside the PPR business no cargo insurance.
     * Without PPR Pay connected, its button opens how to connect it, whose support phone dials the support line.
     */
    @Test
    fun managerGatesBalanceTopUpAndCargo() {
        val activity = MoreSteps.manager(1, "CARDS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        assertFalse(shown(home, R.id.balance))
        assertFalse(shown(home, R.id.topUpAccountButton))
        @Suppress("UNCHECKED_CAST")
        val adapter = home.requireView().findViewById<RecyclerView>(R.id.managerServicesRecyclerView).adapter as FastAdapter<ManagerServiceViewItem>
        assertEquals(listOf("OSAGO"), (0 until adapter.itemCount).map { adapter.getItem(it)!!.serviceItemData.javaClass.simpleName })

        Screen.tapRow(home.requireView().findViewById(R.id.topButtonsRecyclerView), "PPR Pay", inner = R.id.button)
        tap(Home.fragment<HowActivatePpayBottomSheet>(activity), R.id.phoneButton)
        val dial = MoreSteps.started(activity)
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:88000000000", dial.dataString)
    }

    /** Without PPR Pay connected, the manager's Services button still opens the service barcode, not how to connect PPR Pay. */
    @Test
    fun managerServicesButtonOpensTheServiceBarcode() {
        val activity = MoreSteps.manager(1, "CARDS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        Screen.tapRow(home.requireView().findViewById(R.id.topButtonsRecyclerView), "Services", inner = R.id.button)
        Home.fragment<ServiceBarcodeFragment>(activity)
        assertTrue(Home.fragments(activity).none { it is HowActivatePpayBottomSheet })
    }

    /** A manager with PPR Pay connected and no cards of his own is told by the home's PPR Pay button to add cards, with his fleet phone. */
    @Test
    fun managerWithPprPayAndNoCardsSeesHisPhone() {
        StubServer.state.home.enabledServices += "6B9F5B30CE661896E053066914AC5029"
        val activity = MoreSteps.manager(0, "MAIN_PAGE", "CARDS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        Screen.tapRow(home.requireView().findViewById(R.id.topButtonsRecyclerView), "PPR Pay", inner = R.id.button)
        val text = Home.fragment<HowActivatePpayBottomSheet>(activity).requireView().findViewById<TextView>(R.id.howToAddPprCardsText)
        assertTrue(text.isShown)
        assertEquals(activity.getString(R.string.need_to_add_cards_to_account_with_ppr_pay, "+7 900 123 4567"), text.text.toString())
    }
}
