/*
 * Builds the AmplitudeAnalyticsTracker by taking an AmplitudeClient from the supplied provider and
 * passing it to AnalyticsModule.provideAmplitudeAnalyticsTracker. Both the instance get() path and
 * the static helper go through one null check, so no route through this factory can return a null
 * tracker from the module.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker;

public final class AnalyticsModule_ProvideAmplitudeAnalyticsTrackerFactory implements Factory<AmplitudeAnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<AmplitudeClient> amplitudeClientProvider;

  public AnalyticsModule_ProvideAmplitudeAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<AmplitudeClient> amplitudeClientProvider) {
    this.module = module;
    this.amplitudeClientProvider = amplitudeClientProvider;
  }

  @Override
  public AmplitudeAnalyticsTracker get() {
    // Asks the client provider again on every call and keeps nothing itself, so any reuse of the
    // client or tracker depends on how the provider passed in caches.
    return provideAmplitudeAnalyticsTracker(module, amplitudeClientProvider.get());
  }

  public static AnalyticsModule_ProvideAmplitudeAnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<AmplitudeClient> amplitudeClientProvider) {
    return new AnalyticsModule_ProvideAmplitudeAnalyticsTrackerFactory(module, amplitudeClientProvider);
  }

  public static AmplitudeAnalyticsTracker provideAmplitudeAnalyticsTracker(AnalyticsModule instance,
      AmplitudeClient amplitudeClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeAnalyticsTracker(amplitudeClient));
  }
}
