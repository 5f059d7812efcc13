/*
 * Sends each analytics event on to the four service trackers it wraps, sharing one preferences
 * object with all of them. trackEvent first lets the event act on the preferences. It then offers
 * the event to every tracker whose event interface the event implements, so an event that
 * implements several interfaces reaches several services. init gives each tracker its own section
 * of an AnalyticsConfig.
 */
package ru.evdenia.mobileapp.features.analytics

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.configs.AnalyticsConfig
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker
import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

class AnalyticsTrackerImpl(
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val amplitudeAnalyticsTracker: AmplitudeAnalyticsTracker,
    private val yandexAnalyticsTracker: YandexAnalyticsTracker,
    private val crashlyticsTracker: CrashlyticsTracker,
    private val analyticsPreferences: IAnalyticsPreferences
) : IAnalyticsTracker {

    override fun trackEvent(event: IAnalyticsEvent) {
        // This preference-only call runs for every event, before any tracker-specific call. Its
        // default body does nothing, so only events that override it act here.
        event?.accept(analyticsPreferences)

        (event as? FirebaseAnalyticsEvent)?.accept(firebaseAnalyticsTracker, analyticsPreferences)

        (event as? AmplitudeAnalyticsEvent)?.accept(
            amplitudeAnalyticsTracker,
            analyticsPreferences
        )

        (event as? CrashlyticsAnalyticsEvent)?.accept(crashlyticsTracker, analyticsPreferences)

        (event as? YandexAnalyticsEvent)?.accept(
            yandexAnalyticsTracker,
            analyticsPreferences
        )

    }

    /**
     * The trackers are set up one after another. If one init throws, the trackers after it in this
     * list are left uninitialised.
     */
    override fun init(analyticsConfig: AnalyticsConfig) {
        amplitudeAnalyticsTracker.init(analyticsConfig.amplitudeProperties)
        firebaseAnalyticsTracker.init(analyticsConfig.firebaseProperties)
        crashlyticsTracker.init(analyticsConfig.crashlyticsProperties)
        yandexAnalyticsTracker.init(analyticsConfig.yandexMetricaProperties)
    }
}
