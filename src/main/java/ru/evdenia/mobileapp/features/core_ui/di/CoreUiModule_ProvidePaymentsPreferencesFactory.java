/*
 * Wraps SharedPreferences in an IPaymentsPreferences through
 * CoreUiModule.providePaymentsPreferences. In DaggerCoreUiComponent, the provider handed in reads
 * CoreComponentApi.providePaymentsPreferences, a separate accessor from the onboarding one. The
 * factory is wrapped in DoubleCheck there, so the wrapper is created once per component.
 */
package ru.evdenia.mobileapp.features.core_ui.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;

public final class CoreUiModule_ProvidePaymentsPreferencesFactory implements Factory<IPaymentsPreferences> {
  private final CoreUiModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreUiModule_ProvidePaymentsPreferencesFactory(CoreUiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IPaymentsPreferences get() {
    return providePaymentsPreferences(module, sharedPreferencesProvider.get());
  }

  public static CoreUiModule_ProvidePaymentsPreferencesFactory create(CoreUiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoreUiModule_ProvidePaymentsPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static IPaymentsPreferences providePaymentsPreferences(CoreUiModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module becomes a NullPointerException instead of being stored as the
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsPreferences(sharedPreferences));
  }
}
