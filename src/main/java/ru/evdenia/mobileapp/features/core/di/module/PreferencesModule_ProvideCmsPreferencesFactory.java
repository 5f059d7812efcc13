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
public final class PreferencesModule_ProvideCmsPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideCmsPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCmsPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideCmsPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideCmsPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideCmsPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsPreferences(context));
  }
}
