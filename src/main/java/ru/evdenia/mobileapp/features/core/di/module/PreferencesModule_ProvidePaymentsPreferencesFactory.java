/*
 * Supplies the payments SharedPreferences to the dependency graph. Each get() fetches a Context
 * from the injected provider and passes it to PreferencesModule.providePaymentsPreferences.
 * Nothing is cached here, so repeated get() calls reach the module again unless a caller wraps
 * this factory in a caching provider.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePaymentsPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePaymentsPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePaymentsPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvidePaymentsPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePaymentsPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePaymentsPreferences(PreferencesModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException at this point rather than
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsPreferences(context));
  }
}
