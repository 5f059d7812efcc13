/*
 * Public surface of the analytics component: other features get the tracker and the analytics
 * preferences only through these two methods.
 */
package ru.evdenia.mobileapp.features.analytics.di

import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

interface AnalyticsComponentApi {

    fun provideAnalyticsTracker(): IAnalyticsTracker

    fun provideAnalyticsPreferences(): IAnalyticsPreferences

}
