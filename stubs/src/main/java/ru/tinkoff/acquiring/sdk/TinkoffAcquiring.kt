// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.TinkoffAcquiring (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

/**
 * There is no payment screen here: openPaymentScreen answers the fragment's onActivityResult with
 * "cancelled" (nothing paid), unless a test has set the next outcome with setNextResult.
 */
class TinkoffAcquiring(context: Context, val terminalKey: String, val publicKey: String) {
    fun openPaymentScreen(fragment: Fragment, options: PaymentOptions, requestCode: Int) {
        lastOptions = options
        val (resultCode, data) = nextResult ?: (Activity.RESULT_CANCELED to null)
        nextResult = null
        Handler(Looper.getMainLooper()).post {
            @Suppress("DEPRECATION")
            if (fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val RESULT_ERROR = 500
        const val EXTRA_PAYMENT_ID = "extra_payment_id"
        const val EXTRA_ERROR = "extra_error"

        private var nextResult: Pair<Int, Intent?>? = null

        /** The options of the last payment screen opened. */
        @JvmStatic
        var lastOptions: PaymentOptions? = null
            private set

        /** The outcome the next payment screen reports (used once). */
        @JvmStatic
        fun setNextResult(resultCode: Int, data: Intent?) {
            nextResult = resultCode to data
        }
    }
}
