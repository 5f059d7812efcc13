/*
 * Produces the CrashlyticsTracker by calling AnalyticsModule.provideCrashlyticsTracker, which
 * takes no other dependency, so this factory holds only the module.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker;

public final class AnalyticsModule_ProvideCrashlyticsTrackerFactory implements Factory<CrashlyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideCrashlyticsTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashlyticsTracker get() {
    return provideCrashlyticsTracker(module);
  }

  public static AnalyticsModule_ProvideCrashlyticsTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideCrashlyticsTrackerFactory(module);
  }

  public static CrashlyticsTracker provideCrashlyticsTracker(AnalyticsModule instance) {
    // Throws a NullPointerException if the module returns null; get() repeats the module call each
    // time, leaving caching to the wrapping provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsTracker());
  }
}
