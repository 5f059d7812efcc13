/*
 * Reports a Visa card limit change to Amplitude, sending the service names of the given limits as
 * one property.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Limit
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class VisaCardLimitChangedAnalyticsEvent(private val visaLimits: List<Limit>?
) : AmplitudeAnalyticsEvent {

    override fun accept(
        tracker: AmplitudeAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        // A set drops duplicate names, so two limits on the same service appear once; a null list
        // sends an empty set.
        val mappedLimits = mutableSetOf<String>()
        visaLimits?.forEach { mappedLimits.add(it.service.name) }
        val eventProperties = JSONObject().apply {
            put("Visa limit set", mappedLimits)
        }
        tracker.sendBasicEvent("Visa card limit changed", eventProperties)
    }
}
