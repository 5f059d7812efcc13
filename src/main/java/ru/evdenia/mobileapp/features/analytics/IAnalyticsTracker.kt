/*
 * Contract for the analytics dispatcher: it sets the trackers up from a config and accepts events
 * to track.
 */
package ru.evdenia.mobileapp.features.analytics

import ru.evdenia.mobileapp.features.analytics.configs.AnalyticsConfig

interface IAnalyticsTracker {
    fun trackEvent(event: IAnalyticsEvent)

    fun init(analyticsConfig: AnalyticsConfig)
}
