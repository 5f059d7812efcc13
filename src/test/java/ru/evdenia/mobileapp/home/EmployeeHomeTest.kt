/*
 * Covers the employee home against the stub server. The cases are: a single card's info, about
 * screen and blocking; a refused block; a card without online hours; several cards opening their
 * details; and a details load failure. Each test seeds an employee and cards for Home.PHONE in
 * StubServer.state and signs in through Home. Card actions go through the settings bottom sheet,
 * which is found by its BaseBottomSheetDialogFragment tag in the home's child fragment manager.
 * Server effects are read from the stub state and request log, and UI effects from view
 * visibility, texts, and Robolectric's dialog and toast shadows.
 */
package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.AboutCardInfoFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardDetailsFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsView
import ru.evdenia.mobileapp.Screen
import stubs.server.OnlineParams
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EmployeeHomeTest {

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun employeeWithOneCardSeesItsInfoAndBlocksIt() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        // The expiry and online parameters set here are what the about screen's expiry line and
        // hours line are checked against below.
        StubServer.state.addCard("7005830900001111", "1234", Home.PHONE).apply {
            duration = "2027-12-31"; onlineParams = OnlineParams("08:00:00", "20:00:00", "1100000")
        }
        // Info for the same card number. The holder name set here is what the home's texts must
        // contain.
        StubServer.state.home.info("7005830900001111").apply { holderName = "Иван Петров"; sumLimit = 5000; spent = 1200 }

        val role = Home.signIn()
        assertEquals(UserRole.EMPLOYEE_BY_PHONE, role)
        val activity = Home.open(role)
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        // A single card's home is hosted inside EmployeeFlowFragment.
        assertTrue(Home.fragments(activity).any { it is EmployeeFlowFragment })
        val texts = Home.texts(activity).joinToString("|")
        assertTrue(texts, texts.contains("Иван Петров"))
        // Fails if shown texts overlap on screen.
        Screen.assertTextsApart(activity)

        // Card settings -> more info: the card's expiry and online hours, then back home.
        Screen.tap(home.requireView().findViewById(R.id.openSettingsButton))
        // The settings sheet is a child of the home fragment, so it is found by tag in
        // childFragmentManager, not in the activity.
        Screen.tap(home.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment")!!
            .requireView().findViewById(R.id.getMoreInfoButton))
        val about = Home.fragment<AboutCardInfoFragment>(activity).requireView()
        // The stored expiry 2027-12-31 is shown as 31.12.2027 after the Valid until label.
        assertEquals("Valid until 31.12.2027", about.findViewById<TextView>(R.id.validUtil).text.toString())
        val hours = about.findViewById<TextView>(R.id.timeJob)
        assertTrue(hours.text.toString(), hours.isShown && hours.text.contains("Monday, Tuesday") && hours.text.contains("08:00 - 20:00"))
        // Go back and settle so that the home's settings button can be tapped again.
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle()

        Screen.tap(home.requireView().findViewById(R.id.openSettingsButton))
        val sheet = home.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment")!!
        Screen.tap(sheet.requireView().findViewById(R.id.blockCardButton))
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming the block dialog sends the block, which the stub records as stateId -1 for
        // the card.
        assertEquals(-1, StubServer.state.home.info("7005830900001111").stateId)
        // After sign-in the home asks whether an in-app review is due.
        assertTrue(StubServer.state.requestLog.contains("GET /v1/user/review-request-configs"))
    }

    /** A block the server refuses (the card left the phone meanwhile) shows its error and takes the progress dialog away. */
    @Test
    fun failedBlockLeavesNoProgressDialog() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900001111", "1234", Home.PHONE)
        val activity = Home.open(Home.signIn())
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        Screen.tap(home.requireView().findViewById(R.id.openSettingsButton))
        val sheet = home.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment")!!
        Screen.tap(sheet.requireView().findViewById(R.id.blockCardButton))
        // The card is removed between opening the block dialog and confirming it, so the confirmed
        // request finds no card.
        StubServer.state.cards.remove("7005830900001111")
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // Wait for the error toast, then require that no ProgressBarDialog is still showing.
        Ecosystem.await { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressBarDialog && it.isShowing })
    }

    /** The About card of a card with no online hours shows its expiry, product and number, and no hours line. */
    @Test
    fun aboutCardWithoutOnlineHours() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900001111", "1234", Home.PHONE).apply { duration = "2027-12-31"; productName = "Топливная карта" }
        val activity = Home.open(Home.signIn())
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        Screen.tap(home.requireView().findViewById(R.id.openSettingsButton))
        Screen.tap(home.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment")!!
            .requireView().findViewById(R.id.getMoreInfoButton))
        val about = Home.fragment<AboutCardInfoFragment>(activity).requireView()
        // Returns a view's text only while it is shown; otherwise null.toString() gives the string
        // null, so a hidden field fails the list comparison.
        fun text(id: Int) = about.findViewById<TextView>(id).takeIf { it.isShown }?.text.toString()
        assertEquals(listOf("Valid until 31.12.2027", "Топливная карта", "7005830900001111"),
            listOf(text(R.id.validUtil), text(R.id.cardType), text(R.id.cardNumberInfo)))
        assertTrue(!about.findViewById<TextView>(R.id.timeJob).isShown)
    }

    /** With several cards the home lists them, blocked ones last; a tap opens the card's details from the card endpoint. */
    @Test
    fun cardListOpensCardDetails() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900003333", "1234", Home.PHONE)
        StubServer.state.addCard("7005830900004444", "1234", Home.PHONE)
        // This card is expected after the other one: the list's first child must be 4444 even
        // though 4444 was added second.
        StubServer.state.home.info("7005830900003333").stateId = -1000
        StubServer.state.home.info("7005830900004444").holderName = "Пётр Сидоров"
        val activity = Home.open(Home.signIn())
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        val cards = home.requireView().findViewById<ViewGroup>(R.id.cardsContainer)
        // One child view per card.
        assertEquals(2, cards.childCount)
        // Settings and transactions are the single card's: not offered over a list of cards.
        assertTrue(!home.requireView().findViewById<View>(R.id.openSettingsButton).isShown)
        val first = cards.getChildAt(0) as CardDetailsView
        assertEquals("7005830900004444", first.cardData.cardNumber)

        Screen.tap(first)
        val details = Home.fragment<EmployeeCardDetailsFragment>(activity)
        // The details load must go through GET /employee/v1/card, as recorded in the request log.
        assertTrue(StubServer.state.requestLog.any { it == "GET /employee/v1/card" })
        assertTrue(Home.texts(activity).joinToString("|").contains("Пётр Сидоров"))

        // The toolbar's back arrow leaves the details for the home.
        Screen.tapBack(details.requireView().findViewById(R.id.toolbar))
        // The details fragment must be removed and the home shown again.
        assertTrue(!details.isAdded && Home.fragment<EmployeeHomeFragment>(activity).requireView().isShown)
    }

    /** A card whose details fail to load (taken off the phone after the home listed it) leaves the loading shimmer for the content. */
    @Test
    fun cardDetailsLoadErrorEndsTheShimmer() {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900003333", "1234", Home.PHONE)
        StubServer.state.addCard("7005830900004444", "1234", Home.PHONE)
        val activity = Home.open(Home.signIn())
        val cards = Home.fragment<EmployeeHomeFragment>(activity).requireView().findViewById<ViewGroup>(R.id.cardsContainer)
        val first = cards.getChildAt(0) as CardDetailsView
        // Removing the first listed card after the home has loaded makes its details request fail.
        StubServer.state.cards.remove(first.cardData.cardNumber)

        Screen.tap(first)
        // The card endpoint answers 404, which the app reports as the server not answering.
        val notFound = "Сервер не отвечает, подождите, пожалуйста несколько минут."
        // Wait until exactly this toast text is the latest toast.
        Ecosystem.await { ShadowToast.getTextOfLatestToast() == notFound }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast())
        val details = Home.fragment<EmployeeCardDetailsFragment>(activity).requireView()
        // The shimmer is hidden and the content's transactions button is shown even though the
        // load failed.
        assertTrue(!details.findViewById<View>(R.id.shimmerLayout).isShown)
        assertTrue(details.findViewById<View>(R.id.openTransactionsButton).isShown)
    }
}
