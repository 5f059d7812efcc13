/*
 * Contract for events routed to the Crashlytics tracker: each event decides which tracker calls it
 * makes.
 */
package ru.evdenia.mobileapp.features.analytics.crashlytics

import ru.evdenia.mobileapp.features.analytics.IAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

interface CrashlyticsAnalyticsEvent : IAnalyticsEvent {

    fun accept(tracker: CrashlyticsTracker, analyticsPreferences: IAnalyticsPreferences)

}
