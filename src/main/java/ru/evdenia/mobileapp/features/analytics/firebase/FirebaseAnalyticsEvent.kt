/*
 * Marks events meant for the Firebase tracker. Each implementation sends itself through accept,
 * which receives the tracker and the stored analytics preferences.
 */
package ru.evdenia.mobileapp.features.analytics.firebase

import ru.evdenia.mobileapp.features.analytics.IAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

interface FirebaseAnalyticsEvent : IAnalyticsEvent {

    fun accept(tracker: FirebaseAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences)
}
