/*
 * Reports invoice creation to Amplitude: accept copies the payment sum and currency, both held as
 * strings, into a JSON object sent as "Invoice created".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class InvoiceCreatedAnalyticsEvent(
    private val paymentSum: String,
    private val paymentCurrency: String
) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            // The sum is sent as text exactly as given, so any number formatting is the caller's
            // job.
            put("Payment sum", paymentSum)
            put("Payment currency", paymentCurrency)
        }
        tracker.sendBasicEvent("Invoice created", eventParams)
    }
}
