/*
 * Reports fast-filter choices in the locator to Amplitude: accept puts the single filters string
 * under "filters" and sends it as "Locator: fast filters chosen".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class LocatorFastFiltersAnalyticsEvent(private val filters: String) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            // Several filters must already be joined into this one string by the caller.
            put("filters", filters)
        }

        tracker.sendBasicEvent("Locator: fast filters chosen", eventParams)
    }
}
