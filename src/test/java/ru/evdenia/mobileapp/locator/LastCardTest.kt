/*
 * Tests that the employee locator opens on the card number stored in the locator preferences and
 * that a card tapped in the chooser sheet replaces it. preferences looks up the locator component
 * through the app's component storage, and the test writes lastCardNumber before the locator opens
 * and reads it back after the tap.
 */
package ru.evdenia.mobileapp.locator

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeCardChooserBottomSheet
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LastCardTest {

    /**
     * A second card, added for the employee and stored as the last card so that the locator opens
     * on it rather than on LocatorSupport.CARD.
     */
    private val second = "7005830900000029"

    private fun preferences() =
        (App.get().componentStorage.getOrCreateComponent(LocatorComponentApi::class) as LocatorComponentApi).provideLocatorPreferences()

    /**
     * Collects the text of every TextView under view, depth first in child order; other leaf views
     * add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The locator starts on the card last chosen; a card chosen in its picker is remembered. */
    @Test
    fun locatorOpensOnTheRememberedCardAndRemembersTheOneChosen() {
        LocatorSupport.signInEmployee()
        StubServer.state.addCard(second, "5678", LocatorSupport.PHONE).productName = "Вторая карта"
        preferences().lastCardNumber = second
        val activity = LocatorSupport.openEmployeeLocator().get()
        assertEquals(second, activity.findViewById<TextView>(R.id.cardNumberTextView).text.toString())

        LocatorSupport.click(activity.findViewById(R.id.cardInfoLayout))
        val sheet = LocatorSupport.find<EmployeeCardChooserBottomSheet>(activity)!!
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.cardListRecycleView)
        // The row is matched with spaces taken out of its texts, so a number shown with spaces
        // still equals LocatorSupport.CARD.
        val row = ManagerSession.rows(list).first { texts(it).any { t -> t.replace(" ", "") == LocatorSupport.CARD } }
        ru.evdenia.mobileapp.Screen.tap(row)

        // One tap both stores the chosen card in the preferences and shows it on the locator.
        assertEquals(LocatorSupport.CARD, preferences().lastCardNumber)
        assertEquals(LocatorSupport.CARD, activity.findViewById<TextView>(R.id.cardNumberTextView).text.toString())
    }
}
