/*
 * Reports an E2E form submission as "Submit form" to Amplitude and Yandex, the same as the auth
 * chat variant but with no value field.
 */
package ru.evdenia.mobileapp.features.analytics.events.e2e

import org.json.JSONObject
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

data class E2ESubmitFormAnalyticEvent(
    val submitFormName: String,
    val contextName: String? = null
) : AmplitudeAnalyticsEvent, YandexAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // Context is always the literal "E2E" for Amplitude; contextName is used only by the
        // Yandex overload.
        tracker.sendBasicEvent("Submit form", JSONObject()
            .put("Form name", submitFormName)
            .put("Context", "E2E")
        )
    }

    override fun accept(tracker: YandexAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val map = mutableMapOf<String, String>()
        map["Form name"] = submitFormName
        // When contextName is null the Context key is left out, so only Form name is sent.
        contextName?.also { map["Context"] = it }
        tracker.sendBasicEvent("Submit form", map)
    }
}
