/*
 * Reports a petrol card limit change to Amplitude, listing the services that now have limits.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Limit
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class PetrolCardLimitChangedAnalyticsEvent(private val petrolOnLineLimits: List<Limit>?) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            // Each Limit is reduced to its service's name. A null list yields null, and org.json's
            // put removes the key for a null value, so the event then has no "Petrol limit set" at
            // all.
            put("Petrol limit set", petrolOnLineLimits?.map { it.service.name })
        }
        tracker.sendBasicEvent("Petrol card limit changed", eventParams)
    }
}
