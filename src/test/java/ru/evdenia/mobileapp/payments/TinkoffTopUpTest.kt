/*
 * Runs the manager's online account top-up from start to end. pay opens the manager office,
 * chooses top-up and online payment, and types the sum. It then queues the result the
 * TinkoffAcquiring payment screen will return and taps the pay button. The checks read
 * TinkoffAcquiring.lastOptions for the order and receipt the app built, and StubServer's
 * bills.payments for what the app logged. The cases are a paid result with a payment id, an error
 * result carrying an AcquiringApiException, no result at all, and a sum with kopecks.
 */
package ru.evdenia.mobileapp.payments

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.bills_ui.fragment.AccountTopUpTypeFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerCreateBillFragment
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.enums.ResponseStatus
import ru.tinkoff.acquiring.sdk.responses.FinishAuthorizeResponse
import stubs.server.StubServer

/** The online top-up through the payment SDK stand-in, its result logged through logPayment. */
@RunWith(RobolectricTestRunner::class)
class TinkoffTopUpTest {

    /** From the manager's home: top up, online, the sum, then the payment screen answers [result]. */
    private fun pay(sum: String, result: Pair<Int, Intent?>?): FragmentActivity {
        val activity = ManagerOffice.open()
        ManagerSession.click(activity, R.id.topUpAccountButton)
        ManagerSession.click(activity, R.id.onlinePaymentButton)
        ManagerOffice.type(activity, R.id.topUpSumEditText, sum)
        // Queued before the pay tap, so the payment screen that tap opens returns this code and
        // intent. A null result queues nothing.
        result?.let { TinkoffAcquiring.setNextResult(it.first, it.second) }
        ManagerSession.click(activity, R.id.makeAccountTopUpButton)
        ManagerOffice.settle()
        return activity
    }

    @Test
    fun paidTopUpIsLoggedAndConfirmed() {
        val activity = pay("2500", Activity.RESULT_OK to Intent().putExtra("extra_payment_id", 777L))

        // lastOptions holds what the app passed to the SDK. Its order id must match the logged
        // one, which ties the log entry to this payment.
        val options = TinkoffAcquiring.lastOptions!!
        val logged = StubServer.state.bills.payments.single()
        assertEquals(ManagerOffice.LOGIN, logged["account"].asString)
        assertEquals(2500, logged["amount"].asInt)
        assertEquals(777L, logged["paymentId"].asLong)
        assertEquals("CONFIRMED", logged["status"].asString)
        assertTrue(logged["success"].asBoolean)
        assertEquals(options.order.orderId, logged["orderId"].asString)
        // The receipt counts in kopecks: 2500 roubles × 100 = 250000.
        assertEquals(250000L, options.order.receipt!!.items.single().amount)
        // The success dialog leads back to the choice of top-up.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Dismissing the success dialog is what takes the app back to AccountTopUpTypeFragment.
        dialog.dismiss()
        ManagerOffice.settle()
        assertTrue(ManagerSession.top(activity) is AccountTopUpTypeFragment)
    }

    @Test
    fun unpaidTopUpLogsNothing() {
        // With no result, nothing is logged and the sum's screen stays on top.
        val activity = pay("2500", null)
        assertTrue(StubServer.state.bills.payments.isEmpty())
        assertTrue(ManagerSession.top(activity) is ManagerCreateBillFragment)
    }

    /** A refused payment is logged as failed with the SDK's code, payment id, status and text, and the text shown. */
    @Test
    fun refusedPaymentIsLoggedWithItsError() {
        // The SDK response carries payment id 55, status REJECTED and the error code as the string
        // "1051". The log must hold it as the number 1051.
        val error = AcquiringApiException(FinishAuthorizeResponse(55L, ResponseStatus.REJECTED, "1051"), "Недостаточно средств")
        // Result code 500 is returned instead of RESULT_OK. The sum is typed with a decimal comma,
        // "100,5", and must be logged as 100.5.
        pay("100,5", 500 to Intent().putExtra("extra_error", error))

        val logged = StubServer.state.bills.payments.single()
        assertEquals(false, logged["success"].asBoolean)
        assertEquals(1051, logged["errorCode"].asInt)
        assertEquals(55L, logged["paymentId"].asLong)
        assertEquals("REJECTED", logged["status"].asString)
        assertEquals("Недостаточно средств", logged["errorDescription"].asString)
        assertEquals(100.5, logged["amount"].asDouble, 0.001)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's message view shows the exception's text unchanged.
        assertEquals("Недостаточно средств", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    /** A sum with kopecks reaches the payment's receipt to the kopeck. */
    @Test
    fun kopecksOfTheSumReachTheReceipt() {
        pay("19,99", Activity.RESULT_OK to Intent().putExtra("extra_payment_id", 778L))
        val item = TinkoffAcquiring.lastOptions!!.order.receipt!!.items.single()
        // "19,99" must become exactly 1999 kopecks in both the item's amount and its price.
        assertEquals(1999L, item.amount)
        assertEquals(1999L, item.price)
    }
}
