/*
 * Base type of every analytics event. Its preference hook does nothing unless an event overrides
 * it.
 */
package ru.evdenia.mobileapp.features.analytics

import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

interface IAnalyticsEvent {
    fun accept(analyticsPreferences: IAnalyticsPreferences){}
}
