/*
 * Amplitude event for a click on a screen element; when a tracker calls accept, it packs screen
 * and element names into a JSON object and sends it as "Element click".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class ElementClickEvent(
    val elementName: String,
    val screenName: String,
    val contextName: String? = null
) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            put("Screen name", screenName)
            put("Element name", elementName)
            // The Context key is added only when contextName is not null.
            contextName?.let { put("Context", it) }
        }
        tracker.sendBasicEvent("Element click", eventParams)
    }
}
