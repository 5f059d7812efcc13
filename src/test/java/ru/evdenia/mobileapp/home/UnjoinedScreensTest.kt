/*
 * Opens screens that have no way in from the app by making them directly. Fragments are committed
 * over the activity's content view or opened through the role's flow fragment, and the sheet is
 * shown on the activity's fragment manager. Screen.settle runs pending work after each step, and
 * MoreSteps.tap clears the started activities before it clicks, so each intent check sees only the
 * last tap.
 */
package ru.evdenia.mobileapp.home

import androidx.fragment.app.commit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.driver.main.help.HelpPPayFragment
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.MockFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AnonymousHelpFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PPR_HELP_EMPLOYEE
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.ProductNetworkChooserBottomSheet
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData
import ru.evdenia.mobileapp.home.MoreSteps.tap
import stubs.server.StubServer

/** Screens nothing in the app opens, started directly in the activity or flow they belong to. */
@RunWith(RobolectricTestRunner::class)
class UnjoinedScreensTest {

    /**
     * Starts every test from a reset stub server.
     */
    @Before
    fun reset() = StubServer.reset()

    /** The anonymous help screen shows the versions, calls support and opens the instructions; the mock screen shows its empty page. */
    @Test
    fun anonymousHelpAndMockScreens() {
        // No account is added for this phone, so sign-in leads to the anonymous home.
        val activity = Home.open(Home.signIn("9007654321"))
        val help = AnonymousHelpFragment.createInstance()
        // Added over android.R.id.content, so it sits above the home without replacing it.
        activity.supportFragmentManager.commit { add(android.R.id.content, help) }
        Screen.settle()
        // The screen's texts are the failure message, so a mismatch shows what was displayed.
        assertTrue(Home.texts(activity).toString(), "Версия приложения: 2.1.49 (2928)" in Home.texts(activity))
        tap(help, R.id.callServiceButton)
        assertEquals("tel:88000000000", MoreSteps.started(activity).dataString)
        tap(help, R.id.downloadAppInstructionButton)
        assertEquals("https://example.com/instruction", MoreSteps.started(activity).dataString)

        // The mock screen has nothing to tap; it only has to reach the resumed state and be shown.
        val mock = MockFragment.createInstance()
        activity.supportFragmentManager.commit { add(android.R.id.content, mock) }
        Screen.settle()
        assertTrue(mock.isResumed && mock.requireView().isShown)
    }

    /**
     * The employee's "more information" flow offers the PPR Pay help and the employee guide; the product
     * network chooser marks "none" when nothing is chosen and hands back the network tapped.
     */
    @Test
    fun moreInformationFlowAndProductNetworkChooser() {
        val activity = MoreSteps.employee()
        // The flow is given the employee role and opened through EmployeeFlowFragment, the
        // employee home's own flow.
        Home.fragment<EmployeeFlowFragment>(activity).openFragment(MoreInformationFlowFragment.createInstance(UserRole.EMPLOYEE_BY_PHONE))
        Screen.settle()
        val info = Home.fragment<ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFragment>(activity)
        tap(info, R.id.aboutAppInfo)
        // The about-app entry must start an intent whose data is PPR_HELP_EMPLOYEE.
        assertEquals(PPR_HELP_EMPLOYEE, MoreSteps.started(activity).dataString)
        tap(info, R.id.pprPayInfo)
        Home.fragment<HelpPPayFragment>(activity)

        var chosen: ProductNetworkFilterData? = null
        // A null choice means no network is picked; the sheet adds a "none" row before the two
        // networks, so three items are expected.
        val sheet = ProductNetworkChooserBottomSheet.newInstance(null, arrayListOf(
            ProductNetworkFilterData("1", "P1", "Сеть Север"), ProductNetworkFilterData("2", "P2", "Сеть Юг")))
        sheet.productNetworkSelectedListener = { chosen = it }
        sheet.show(activity.supportFragmentManager, "ProductNetworkChooserBottomSheet")
        Screen.settle()
        val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.productNetworkRecyclerView)
        assertEquals(3, rows.adapter!!.itemCount)
        // With nothing chosen, the check mark sits on the first row, the "none" row.
        assertTrue(rows.getChildAt(0).findViewById<android.view.View>(R.id.checkMarkImageView).isShown)
        // Tapping a row hands its data to the listener and dismisses the sheet.
        Screen.tapRow(rows, "Сеть Юг")
        assertEquals("2", chosen!!.id)
        assertTrue(!sheet.isAdded)
    }
}
