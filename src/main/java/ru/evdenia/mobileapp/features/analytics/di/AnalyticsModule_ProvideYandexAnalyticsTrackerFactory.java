/*
 * Produces the YandexAnalyticsTracker by taking a Context from the supplied provider and passing
 * it to AnalyticsModule.provideYandexAnalyticsTracker, with a non-null check on the result.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker;

public final class AnalyticsModule_ProvideYandexAnalyticsTrackerFactory implements Factory<YandexAnalyticsTracker> {
  private final AnalyticsModule module;

  /**
   * In the analytics component this is the same app-context provider that feeds the Amplitude
   * client, so both trackers receive the Context from CoreComponentApi.provideAppContext.
   */
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideYandexAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public YandexAnalyticsTracker get() {
    // The context is fetched afresh on each call; nothing is stored between calls.
    return provideYandexAnalyticsTracker(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideYandexAnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideYandexAnalyticsTrackerFactory(module, contextProvider);
  }

  public static YandexAnalyticsTracker provideYandexAnalyticsTracker(AnalyticsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideYandexAnalyticsTracker(context));
  }
}
