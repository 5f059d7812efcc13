/*
 * Marks events for the Amplitude tracker. Besides the shared preference hook, each implementation
 * must say how it sends itself through an AmplitudeAnalyticsTracker.
 */
package ru.evdenia.mobileapp.features.analytics.amplitude

import ru.evdenia.mobileapp.features.analytics.IAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

/**
 * Любое событие, которое будет отслеживаться через Amplitude аналитику
 */
interface AmplitudeAnalyticsEvent : IAnalyticsEvent {
    override fun accept(analyticsPreferences: IAnalyticsPreferences){
        super.accept(analyticsPreferences)
    }

    /**
     * AnalyticsTrackerImpl calls this after the preference hook and passes the same preferences
     * object.
     */
    fun accept(amplitudeAnalyticsTracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences)
}
