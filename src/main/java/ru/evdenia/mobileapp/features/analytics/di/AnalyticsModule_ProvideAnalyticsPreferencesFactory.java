/*
 * Wraps a SharedPreferences instance into IAnalyticsPreferences through
 * AnalyticsModule.provideAnalyticsPreferences. get() pulls the preferences from its provider on
 * each call and routes through the static helper, which can also be called directly by code that
 * already holds a module and preferences.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences;

public final class AnalyticsModule_ProvideAnalyticsPreferencesFactory implements Factory<IAnalyticsPreferences> {
  private final AnalyticsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AnalyticsModule_ProvideAnalyticsPreferencesFactory(AnalyticsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IAnalyticsPreferences get() {
    return provideAnalyticsPreferences(module, sharedPreferencesProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsPreferencesFactory create(AnalyticsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AnalyticsModule_ProvideAnalyticsPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static IAnalyticsPreferences provideAnalyticsPreferences(AnalyticsModule instance,
      SharedPreferences sharedPreferences) {
    // A null IAnalyticsPreferences from the module raises a NullPointerException here, so
    // consumers such as the combined tracker factory always receive a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsPreferences(sharedPreferences));
  }
}
