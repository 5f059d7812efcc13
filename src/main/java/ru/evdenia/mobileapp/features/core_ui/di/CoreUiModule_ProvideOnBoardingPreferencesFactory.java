/*
 * Wraps raw SharedPreferences in an IOnBoardingPreferences via
 * CoreUiModule.provideOnBoardingPreferences. get() pulls the SharedPreferences from its provider
 * each time. DaggerCoreUiComponent feeds it the onboarding preferences from CoreComponentApi and
 * caches the result with DoubleCheck, so in that component the module method runs once.
 */
package ru.evdenia.mobileapp.features.core_ui.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;

public final class CoreUiModule_ProvideOnBoardingPreferencesFactory implements Factory<IOnBoardingPreferences> {
  private final CoreUiModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreUiModule_ProvideOnBoardingPreferencesFactory(CoreUiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IOnBoardingPreferences get() {
    // The SharedPreferences are fetched here rather than at construction, so in
    // DaggerCoreUiComponent the CoreComponentApi is not consulted until the first request.
    return provideOnBoardingPreferences(module, sharedPreferencesProvider.get());
  }

  public static CoreUiModule_ProvideOnBoardingPreferencesFactory create(CoreUiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoreUiModule_ProvideOnBoardingPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static IOnBoardingPreferences provideOnBoardingPreferences(CoreUiModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingPreferences(sharedPreferences));
  }
}
