/*
 * Reports a registration failure to Amplitude: accept builds an inner JSON object with the error
 * code and message, then nests it under "Error" in the parameters sent as "Registration error".
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class RegistrationErrorAnalyticsEvent(
    private val errorCode: String,
    private val errorMessage: String
) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val errorParams = JSONObject().apply {
            put("Code", errorCode)
            put("Message", errorMessage)
        }
        // The nesting keeps code and message together under one key instead of two top-level keys.
        val eventParams = JSONObject().apply {
            put("Error", errorParams)
        }
        tracker.sendBasicEvent("Registration error", eventParams)
    }
}
