/*
 * Describes one element click sent to both Amplitude and Yandex under the same event name, with
 * identical screen, element and optional context properties. They are built as a JSONObject for
 * the Amplitude tracker and as a map for the Yandex one. The Context key is present only when
 * contextName is non-null, and being a data class, two clicks with equal fields compare equal.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

data class YandexAmplitudeElementClickEvent(
    val elementName: String,
    val screenName: String,
    val contextName: String? = null
) : AmplitudeAnalyticsEvent, YandexAnalyticsEvent {
    /**
     * Both interfaces supply accept(preferences), so an explicit override is needed; it runs only
     * the Amplitude version.
     */
    override fun accept(preferences: IAnalyticsPreferences) {
        super<AmplitudeAnalyticsEvent>.accept(preferences)
    }

    override fun accept(
        tracker: AmplitudeAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        val eventProperties = JSONObject().apply {
            put("Screen name", screenName)
            put("Element name", elementName)
            contextName?.let {
                put("Context", it)
            }
        }
        tracker.sendBasicEvent("Element click", eventProperties)
    }

    override fun accept(
        tracker: YandexAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        // Keys mirror the Amplitude properties above so both services receive the same fields.
        val eventProperties = buildMap<String, Any> {
            put("Screen name", screenName)
            put("Element name", elementName)
            contextName?.let {
                put("Context", it)
            }
        }
        tracker.sendBasicEvent("Element click", eventProperties)
    }

}
