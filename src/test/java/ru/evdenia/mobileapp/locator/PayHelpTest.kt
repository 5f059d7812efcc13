/*
 * Drives the PPR Pay help from a station card. Tapping p1 opens its card, and the card's PPR Pay
 * header opens a BottomSheetPpayHelp that holds a HelpPPayFragment. The case then checks the
 * slides, the support phone, a section that opens and closes, and the close button, in that order.
 * Each step reads views the previous step left on screen.
 */
package ru.evdenia.mobileapp.locator

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.driver.main.help.HelpPPayFragment
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.BottomSheetPpayHelp
import ru.evdenia.mobileapp.home.MoreSteps

@RunWith(RobolectricTestRunner::class)
class PayHelpTest {

    /**
     * Collects the text of every shown TextView under a view, depth first. A view that is not
     * shown drops its whole subtree, so only text a user could see is matched.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The PPR Pay header of a station's card opens the help: the slides, the support phone, sections that open and close, and the close button. */
    @Test
    fun pointCardOpensThePprPayHelpWithItsSlides() {
        LocatorSupport.signInEmployee()
        LocatorSupport.addPoints()
        val activity = LocatorSupport.openEmployeeLocator().get()
        LocatorSupport.tapPoint(activity, "p1")

        LocatorSupport.click(activity.findViewById(R.id.headerPprPayView))
        val sheet = LocatorSupport.find<BottomSheetPpayHelp>(activity)!!
        val help = LocatorSupport.find<HelpPPayFragment>(activity)!!.requireView()
        val slides = help.findViewById<ViewPager2>(R.id.slidesViewPager)
        // The pager holds three slides, and the first slide's header is on screen.
        assertEquals(3, slides.adapter!!.itemCount)
        assertTrue(texts(help).contains(activity.getString(R.string.ppay_first_onboard_header)))
        // After currentItem is set, the settle lets the pager lay out the second page before its
        // header is read.
        slides.currentItem = 1
        Screen.settle()
        assertTrue(texts(help).contains(activity.getString(R.string.ppay_second_onboard_header)))

        // How to connect PPR Pay: its phone dials the support line.
        LocatorSupport.click(help.findViewById(R.id.how_activate_ppay_header))
        // The fragment is looked up again because MoreSteps.tap takes the fragment, not its view.
        val helpFragment = LocatorSupport.find<HelpPPayFragment>(activity)!!
        MoreSteps.tap(helpFragment, R.id.how_activate_ppay_phone)
        // The phone's tap must start an ACTION_DIAL intent for the support number, not a direct
        // call.
        val dial = MoreSteps.started(helpFragment.requireActivity())
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:88000000000", dial.dataString)

        val body = help.findViewById<View>(R.id.gas_rules_body)
        // The body's starting state is read rather than assumed, so the check holds whether the
        // section starts open or closed. The first tap must flip it, and the second must flip it
        // back.
        val shown = body.visibility == View.VISIBLE
        LocatorSupport.click(help.findViewById(R.id.gas_rules_header))
        assertEquals(!shown, body.visibility == View.VISIBLE)
        LocatorSupport.click(help.findViewById(R.id.gas_rules_header))
        assertEquals(shown, body.visibility == View.VISIBLE)

        LocatorSupport.click(sheet.requireView().findViewById(R.id.header_close_button))
        // The close button must remove the sheet from its fragment manager.
        assertFalse(sheet.isAdded)
    }
}
