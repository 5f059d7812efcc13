/*
 * Bridges PreferencesModule.provideSecurePreferences into a Factory. get() resolves a Context from
 * contextProvider and hands it to the static helper, which calls the module. The factory holds
 * only the module and the provider and caches nothing, so every get() reaches the module again.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSecurePreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideSecurePreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideSecurePreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideSecurePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSecurePreferences(PreferencesModule instance,
      Context context) {
    // Rejects a null module result with a NullPointerException, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePreferences(context));
  }
}
