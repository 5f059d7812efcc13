/*
 * Assembles the app-wide IAnalyticsTracker from four concrete trackers plus the analytics
 * preferences, handing the combining to AnalyticsModule.provideAnalyticsTracker. Each dependency
 * arrives as a Provider and is resolved only when get() runs, so constructing this factory creates
 * no trackers. get() resolves all five providers in parameter order and passes the results to the
 * static helper, which enforces a non-null result.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker;
import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences;
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker;

public final class AnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<IAnalyticsTracker> {
  private final AnalyticsModule module;

  /**
   * Providers rather than instances are stored so creation waits until get(); none is null-checked
   * here, so a null provider fails only when get() calls it.
   */
  private final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private final Provider<AmplitudeAnalyticsTracker> amplitudeAnalyticsTrackerProvider;

  private final Provider<YandexAnalyticsTracker> yandexAnalyticsTrackerProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private final Provider<IAnalyticsPreferences> analyticsPreferencesProvider;

  public AnalyticsModule_ProvideAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<AmplitudeAnalyticsTracker> amplitudeAnalyticsTrackerProvider,
      Provider<YandexAnalyticsTracker> yandexAnalyticsTrackerProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<IAnalyticsPreferences> analyticsPreferencesProvider) {
    this.module = module;
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
    this.amplitudeAnalyticsTrackerProvider = amplitudeAnalyticsTrackerProvider;
    this.yandexAnalyticsTrackerProvider = yandexAnalyticsTrackerProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
  }

  @Override
  public IAnalyticsTracker get() {
    // Every call resolves all five providers, so the first request for the combined tracker also
    // forces creation of the Firebase, Amplitude, Yandex and Crashlytics trackers and the
    // preferences; whether repeat calls reuse them depends on each provider's own caching.
    return provideAnalyticsTracker(module, firebaseAnalyticsTrackerProvider.get(), amplitudeAnalyticsTrackerProvider.get(), yandexAnalyticsTrackerProvider.get(), crashlyticsTrackerProvider.get(), analyticsPreferencesProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<AmplitudeAnalyticsTracker> amplitudeAnalyticsTrackerProvider,
      Provider<YandexAnalyticsTracker> yandexAnalyticsTrackerProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<IAnalyticsPreferences> analyticsPreferencesProvider) {
    return new AnalyticsModule_ProvideAnalyticsTrackerFactory(module, firebaseAnalyticsTrackerProvider, amplitudeAnalyticsTrackerProvider, yandexAnalyticsTrackerProvider, crashlyticsTrackerProvider, analyticsPreferencesProvider);
  }

  public static IAnalyticsTracker provideAnalyticsTracker(AnalyticsModule instance,
      FirebaseAnalyticsTracker firebaseAnalyticsTracker,
      AmplitudeAnalyticsTracker amplitudeAnalyticsTracker,
      YandexAnalyticsTracker yandexAnalyticsTracker, CrashlyticsTracker crashlyticsTracker,
      IAnalyticsPreferences analyticsPreferences) {
    // An exception from any dependency's get() propagates before this point; only the module's own
    // return value is checked for null here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(firebaseAnalyticsTracker, amplitudeAnalyticsTracker, yandexAnalyticsTracker, crashlyticsTracker, analyticsPreferences));
  }
}
