/*
 * Amplitude event that reports which button of the bonus-program banner was pressed, carried as a
 * single "Click element" property.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class BonusBannerClickAnalyticsEvent(private val clickElement: BonusProgramClickElement) :
    AmplitudeAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val json = JSONObject()
            .put("Click element", clickElement.name)
        tracker.sendBasicEvent("Bonus banner click", json)
    }

    enum class BonusProgramClickElement(val type: String) {
        AGREE("Agree btn"),
        DISAGREE("Disagree btn"),
        CLOSE("Close btn")
    }
}
