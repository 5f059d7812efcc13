package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module again with a fresh Context from contextProvider; nothing is cached here, so any sharing of
 * the SharedPreferences is up to the caller.
 */
public final class PreferencesModule_ProvideOnBoardingSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideOnBoardingSharedPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideOnBoardingSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideOnBoardingSharedPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideOnBoardingSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideOnBoardingSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingSharedPreferences(context));
  }
}
