/*
 * Wraps a SharedPreferences provider into the locator preferences object through the module,
 * fetching the preferences only when get runs and rejecting a null result.
 */
package ru.evdenia.mobileapp.features.locator;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences;

public final class LocatorModule_ProvideLocatorPreferencesFactory implements Factory<ILocatorPreferences> {
  private final LocatorModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocatorModule_ProvideLocatorPreferencesFactory(LocatorModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ILocatorPreferences get() {
    // SharedPreferences are requested from the core interface on each call; in the locator
    // component a DoubleCheck wrapper limits this to the first call.
    return provideLocatorPreferences(module, sharedPreferencesProvider.get());
  }

  /**
   * Only stores references; the core interface is not contacted until get.
   */
  public static LocatorModule_ProvideLocatorPreferencesFactory create(LocatorModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocatorModule_ProvideLocatorPreferencesFactory(module, sharedPreferencesProvider);
  }

  /**
   * Direct path for existing SharedPreferences; the module's result is checked so that null never
   * reaches callers.
   */
  public static ILocatorPreferences provideLocatorPreferences(LocatorModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocatorPreferences(sharedPreferences));
  }
}
