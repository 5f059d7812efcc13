/*
 * Crashlytics-bound event that wraps a Throwable and an optional message. accept writes a debug
 * line, then passes both to CrashlyticsTracker.trackThrowable.
 */
package ru.evdenia.mobileapp.features.analytics.events

import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.utils.debug

class CrashlyticsEvent(
    private val throwable: Throwable,
    private val logMessage: String? = null
) : CrashlyticsAnalyticsEvent {

    override fun accept(tracker: CrashlyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // The debug line is written before recording, and a null message appears in it as "null".
        debug("track throwable-------\nerror: $throwable\nlogMessage: $logMessage", "ApiError")
        tracker.trackThrowable(throwable, logMessage)
    }
}
