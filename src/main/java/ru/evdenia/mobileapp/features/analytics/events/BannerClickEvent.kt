/*
 * Amplitude event for a banner tap: accept packs the four constructor strings into a JSON object
 * and sends it as "Banner click".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class BannerClickEvent(val bannerName: String,
                       val contextName: String,
                       val elementName: String,
                       val screenName: String):
        AmplitudeAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val json = JSONObject()
                .put("Banner name", bannerName)
                .put("Context", contextName)
                .put("Element name", elementName)
                .put("Screen name", screenName)

        // Each key holds its field verbatim, so a screenName of "Main" arrives under "Screen
        // name".
        tracker.sendBasicEvent("Banner click", json)
    }
}
