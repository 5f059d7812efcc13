/*
 * Reports a form submission from the E2E auth chat to two analytics trackers under the same event
 * name "Submit form". Each accept overload builds its tracker's payload from the form name and the
 * optional context and value.
 */
package ru.evdenia.mobileapp.features.analytics.events.e2e

import org.json.JSONObject
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

data class E2EAuthChatSubmitFormAnalyticEvent(
    val submitFormName: String,
    val contextName: String? = null,
    val value: String? = null
) : AmplitudeAnalyticsEvent, YandexAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // The Amplitude payload always carries Context "E2E", so contextName does not reach
        // Amplitude; Value is added only when it is non-null.
        tracker.sendBasicEvent("Submit form", JSONObject()
            .put("Form name", submitFormName)
            .put("Context", "E2E")
            .apply {
                if (value != null)
                    put("Value", value)
            })
    }

    override fun accept(tracker: YandexAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val map = mutableMapOf<String, String>()
        map["Form name"] = submitFormName
        // Null optional fields are left out of the map rather than sent empty, so an instance
        // built with only a form name sends a one-entry map.
        contextName?.also { map["Context"] = it }
        value?.also { map["Value"] = it }
        tracker.sendBasicEvent("Submit form", map)
    }
}
