/*
 * Produces the FirebaseAnalyticsTracker from AnalyticsModule.provideFirebaseAnalyticsTracker, with
 * no inputs besides the module itself.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsTracker;

public final class AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory implements Factory<FirebaseAnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    // No caching happens here: each get() invokes the module method again, so a single shared
    // tracker depends on the caller wrapping this factory, as the analytics component does with
    // DoubleCheck.
    return provideFirebaseAnalyticsTracker(module);
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory(module);
  }

  public static FirebaseAnalyticsTracker provideFirebaseAnalyticsTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsTracker());
  }
}
