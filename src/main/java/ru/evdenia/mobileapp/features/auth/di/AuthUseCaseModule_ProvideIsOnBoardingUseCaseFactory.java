/*
 * Supplies the onboarding-check use case from the auth preferences: get() takes IAuthPreferences
 * from its provider and passes it to the module's provideIsOnBoardingUseCase. The static provide
 * method serves callers that already hold the preferences.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase;

public final class AuthUseCaseModule_ProvideIsOnBoardingUseCaseFactory implements Factory<IIsOnBoardingEnabledUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthPreferences> authPreferencesProvider;

  public AuthUseCaseModule_ProvideIsOnBoardingUseCaseFactory(AuthUseCaseModule module, Provider<IAuthPreferences> authPreferencesProvider) {
    this.module = module;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public IIsOnBoardingEnabledUseCase get() {
    // Each call resolves the preferences provider afresh and invokes the module again, because
    // this class holds no result.
    return provideIsOnBoardingUseCase(module, authPreferencesProvider.get());
  }

  public static AuthUseCaseModule_ProvideIsOnBoardingUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthPreferences> authPreferencesProvider) {
    return new AuthUseCaseModule_ProvideIsOnBoardingUseCaseFactory(module, authPreferencesProvider);
  }

  public static IIsOnBoardingEnabledUseCase provideIsOnBoardingUseCase(AuthUseCaseModule instance, IAuthPreferences authPreferences) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsOnBoardingUseCase(authPreferences));
  }
}
