/*
 * Supplies an IRegistrationRequestUseCase through
 * AuthUseCaseModule.provideCreateRegistrationRequestUseCase, fed by the auth and account
 * repositories. The binding's method names say CreateRegistrationRequest while the produced type
 * is IRegistrationRequestUseCase.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCreateRegistrationRequestUseCaseFactory implements Factory<IRegistrationRequestUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  /**
   * Nothing is resolved at construction, so creating the factory does not touch either repository.
   */
  public AuthUseCaseModule_ProvideCreateRegistrationRequestUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IRegistrationRequestUseCase get() {
    // Each call fetches the auth repository, then the account repository, and re-runs the module
    // method; no instance is remembered between calls.
    return provideCreateRegistrationRequestUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCreateRegistrationRequestUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCreateRegistrationRequestUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  public static IRegistrationRequestUseCase provideCreateRegistrationRequestUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateRegistrationRequestUseCase(authRepository, accountRepository));
  }
}
