/*
 * Builds the analytics payload for a cargo insurance order form and sends it as one Amplitude
 * event. accept packs the three constructor values and a fixed form name into a JSONObject, then
 * hands that object to the tracker under one event name.
 */
package ru.evdenia.mobileapp.features.analytics.events.insurance

import java.math.BigDecimal

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class RegisterInsuranceForm(
    val price: BigDecimal,
    val coverSum: BigDecimal,
    val startDate: String
) : AmplitudeAnalyticsEvent {

    override fun accept(
        tracker: AmplitudeAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        // Amounts are sent as BigDecimal.toString, so the scale is kept: a price of 1500.00 goes
        // out as "1500.00", not "1500". startDate is passed on exactly as given, without parsing.
        val data = JSONObject()
            .put("Form name", "Cargo insurance order")
            .put("Price", price.toString())
            .put("Sum insurance", coverSum.toString())
            .put("Cargo date", startDate)

        tracker.sendBasicEvent("Insurance order form", data)
    }
}
