/*
 * Supplies an IDisableOnBoardingUseCase by passing the auth preferences from
 * authPreferencesProvider to AuthUseCaseModule.provideDisableOnBoardingUseCase. Unlike the
 * repository-backed use cases, it depends on the preferences directly.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase;

public final class AuthUseCaseModule_ProvideDisableOnBoardingUseCaseFactory implements Factory<IDisableOnBoardingUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthPreferences> authPreferencesProvider;

  /**
   * Keeps the provider unresolved so the preferences are fetched only in get().
   */
  public AuthUseCaseModule_ProvideDisableOnBoardingUseCaseFactory(AuthUseCaseModule module, Provider<IAuthPreferences> authPreferencesProvider) {
    this.module = module;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public IDisableOnBoardingUseCase get() {
    // The preferences are requested on each call and nothing is cached, so each get() re-runs the
    // module method.
    return provideDisableOnBoardingUseCase(module, authPreferencesProvider.get());
  }

  public static AuthUseCaseModule_ProvideDisableOnBoardingUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthPreferences> authPreferencesProvider) {
    return new AuthUseCaseModule_ProvideDisableOnBoardingUseCaseFactory(module, authPreferencesProvider);
  }

  public static IDisableOnBoardingUseCase provideDisableOnBoardingUseCase(AuthUseCaseModule instance, IAuthPreferences authPreferences) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDisableOnBoardingUseCase(authPreferences));
  }
}
