/*
 * Reports a refund to Amplitude: accept puts the sum and currency as given, plus the payment
 * type's analytics name, into a JSON object sent as "Payment refunded".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class PaymentRefundedAnalyticsEvent(
    private val paymentSum: String,
    private val paymentCurrency: String,
    private val paymentType: PaymentType
) : AmplitudeAnalyticsEvent {
    /**
     * The kind of payment that was refunded. analyticsName is the exact text sent, so renaming a
     * constant leaves the events unchanged.
     */
    enum class PaymentType(val analyticsName: String) {
        INITIATING_PAYMENT("Initiating payment"),
        ACCOUNT_RECHARGE("Account recharge")
    }

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            put("Payment sum", paymentSum)
            put("Payment currency", paymentCurrency)
            // The enum's analyticsName is sent here, not the constant's name.
            put("Payment type", paymentType.analyticsName)
        }
        tracker.sendBasicEvent("Payment refunded", eventParams)
    }
}
