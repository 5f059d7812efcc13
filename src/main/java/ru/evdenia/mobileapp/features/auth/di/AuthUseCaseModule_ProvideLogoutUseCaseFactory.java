/*
 * Supplies the logout use case from four dependencies: auth and account repositories, the FCM
 * repository and analytics preferences. get() resolves every provider and hands the results, with
 * the module, to the static provideLogoutUseCase. That method calls the module and rejects a null
 * result.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;

public final class AuthUseCaseModule_ProvideLogoutUseCaseFactory implements Factory<ILogoutUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;
  private final Provider<IFcmRepository> fcmRepositoryProvider;
  private final Provider<IAnalyticsPreferences> analyticsPreferencesProvider;

  /**
   * Stores the module and providers only; none of the four dependencies is resolved here.
   */
  public AuthUseCaseModule_ProvideLogoutUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IFcmRepository> fcmRepositoryProvider, Provider<IAnalyticsPreferences> analyticsPreferencesProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
  }

  @Override
  public ILogoutUseCase get() {
    // Each provider is queried once per call, in argument order, and no result is kept, so
    // repeated get() calls rerun the module method.
    return provideLogoutUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get(), fcmRepositoryProvider.get(), analyticsPreferencesProvider.get());
  }

  public static AuthUseCaseModule_ProvideLogoutUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IFcmRepository> fcmRepositoryProvider, Provider<IAnalyticsPreferences> analyticsPreferencesProvider) {
    return new AuthUseCaseModule_ProvideLogoutUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider, fcmRepositoryProvider, analyticsPreferencesProvider);
  }

  /**
   * Lets a caller with the four dependencies in hand obtain the use case without providers. The
   * module method receives them in the same positional order.
   */
  public static ILogoutUseCase provideLogoutUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository, IFcmRepository fcmRepository, IAnalyticsPreferences analyticsPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutUseCase(authRepository, accountRepository, fcmRepository, analyticsPreferences));
  }
}
