/*
 * Covers the card branch of the chat for an unknown phone. A known card number and its password
 * lead to a full-access request form and then to setting a PIN. An unknown number or a wrong
 * password keeps the user on the same screen. toCardNumber shares the path from launch to the
 * card-number screen, and each test seeds the card with its password first. The stub server
 * records access requests and wrong password attempts, which the tests read back.
 */
package ru.evdenia.mobileapp.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth_ui.AuthAccessRequestFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardNumberFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import stubs.server.AccessRequest
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CardAccessTest {

    private val phone = "9005556677"
    private val card = "7005831234"

    @Before
    fun reset() = StubServer.reset()

    /** An unknown phone: the chat asks about a card; "yes" opens the card number screen. */
    private fun toCardNumber() = Screen.launch().get().also { activity ->
        AuthSteps.enterPhone(activity, phone)
        AuthSteps.enterSms(activity, phone)
        // The positive answer to the card question. The negative one leads to registration
        // instead, as BecomeClientTest shows.
        AuthSteps.click(activity, R.id.positiveCardAnswerButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthEnterCardNumberFragment>(activity))
    }

    @Test
    fun cardNumberAndPasswordThenFullAccessRequest() {
        StubServer.state.addCard(card, "4321")
        val activity = toCardNumber()
        AuthSteps.type(activity, R.id.cardNumberEditText, card)
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthEnterCardPasswordFragment>(activity))
        AuthSteps.type(activity, R.id.passwordEditText, "4321")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthAccessRequestFragment>(activity))
        AuthSteps.type(activity, R.id.surnameEditText, "Петров")
        AuthSteps.type(activity, R.id.nameEditText, "Пётр")
        AuthSteps.type(activity, R.id.patronymicEditText, "Петрович")
        AuthSteps.click(activity, R.id.confirmButton)
        // AccessRequest takes the name before the surname. The list must hold exactly this one
        // request.
        assertEquals(listOf(AccessRequest(phone, card, "Пётр", "Петров", "Петрович")), StubServer.state.accessRequests)
        // The dialog shown after confirming is closed; only after that is the set-PIN screen
        // expected.
        ShadowDialog.getLatestDialog().dismiss()
        Screen.settle()
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthSetPinFragment>(activity))
    }

    @Test
    fun unknownCardAndWrongPasswordAreRefused() {
        StubServer.state.addCard(card, "4321")
        val activity = toCardNumber()
        // A number the stub does not know, so the flow stays on card-number entry.
        AuthSteps.type(activity, R.id.cardNumberEditText, "7005839999")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthEnterCardNumberFragment>(activity))
        AuthSteps.type(activity, R.id.cardNumberEditText, card)
        AuthSteps.click(activity, R.id.nextButton)
        AuthSteps.type(activity, R.id.passwordEditText, "0000")
        AuthSteps.click(activity, R.id.nextButton)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthEnterCardPasswordFragment>(activity))
        // Only the wrong password counts against this card; the unknown number earlier made no
        // attempt on it.
        assertEquals(1, StubServer.state.cards.getValue(card).wrongAttempts)
    }
}
