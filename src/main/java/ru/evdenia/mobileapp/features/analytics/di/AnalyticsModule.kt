/*
 * Dagger module that assembles the analytics graph. It builds one Firebase, Amplitude, Yandex and
 * Crashlytics tracker and one preferences store, then combines them into the single
 * IAnalyticsTracker that the component exposes. Context and the named SharedPreferences are not
 * provided here, so they must come from the CoreComponentApi dependency. Every binding is
 * @Singleton, so the component holds one instance of each.
 */
package ru.evdenia.mobileapp.features.analytics.di

import android.content.Context
import android.content.SharedPreferences

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import ru.evdenia.mobileapp.features.analytics.AnalyticsTrackerImpl
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker
import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.preferences.impl.AnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

@Module
class AnalyticsModule {

    companion object {
        private const val PREFERENCES_ANALYTICS = "PREFERENCES_ANALYTICS"
        private const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
    }

    /**
     * Aggregates all four trackers and the preferences into one facade. Dagger resolves each
     * argument from the other providers in this module.
     */
    @Provides
    @Singleton
    fun provideAnalyticsTracker(
        firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
        amplitudeAnalyticsTracker: AmplitudeAnalyticsTracker,
        yandexAnalyticsTracker: YandexAnalyticsTracker,
        crashlyticsTracker: CrashlyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ): IAnalyticsTracker = AnalyticsTrackerImpl(
            firebaseAnalyticsTracker = firebaseAnalyticsTracker,
            amplitudeAnalyticsTracker = amplitudeAnalyticsTracker,
            yandexAnalyticsTracker = yandexAnalyticsTracker,
            crashlyticsTracker = crashlyticsTracker,
            analyticsPreferences = analyticsPreferences
        )

    @Provides
    @Singleton
    fun provideAnalyticsPreferences(
        @Named("APP_ANALYTICS_PREFERENCES") sharedPreferences: SharedPreferences
    ): IAnalyticsPreferences = AnalyticsPreferences(
            sharedPreferences = sharedPreferences
        )

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsTracker(): FirebaseAnalyticsTracker = FirebaseAnalyticsTracker()

    @Provides
    @Singleton
    fun provideYandexAnalyticsTracker(context: Context): YandexAnalyticsTracker = YandexAnalyticsTracker(
            context = context
        )

    @Provides
    @Singleton
    fun provideAmplitudeAnalyticsTracker(
        amplitudeClient: AmplitudeClient
    ): AmplitudeAnalyticsTracker = AmplitudeAnalyticsTracker(
            amplitudeClient = amplitudeClient
        )

    /**
     * Uses the process-wide Crashlytics instance, so Firebase must be initialized before this
     * provider first runs.
     */
    @Provides
    @Singleton
    fun provideCrashlyticsTracker(
    ): CrashlyticsTracker = CrashlyticsTracker(
        crashlytics = FirebaseCrashlytics.getInstance()
    )

    @Singleton
    @Provides
    fun provideAmplitudeClient(appContext: Context): AmplitudeClient =
        Amplitude.getInstance().initialize(appContext, AMPLITUDE_API_KEY)
}
