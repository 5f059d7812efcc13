/*
 * Marks events meant for the Yandex tracker. Each implementation reports itself through accept,
 * which receives the tracker and the analytics preferences.
 */
package ru.evdenia.mobileapp.features.analytics.yandex

import ru.evdenia.mobileapp.features.analytics.IAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

interface YandexAnalyticsEvent : IAnalyticsEvent {

    fun accept(tracker: YandexAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences)
}
