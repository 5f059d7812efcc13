/*
 * Supplies the use case that skips login by manager, built from the auth and account repositories.
 * get() resolves both providers and hands them, with the module, to the static
 * provideSkipLoginByManagerUseCase, which rejects a null result.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideSkipLoginByManagerUseCaseFactory implements Factory<ISkipLoginByManagerUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  public AuthUseCaseModule_ProvideSkipLoginByManagerUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ISkipLoginByManagerUseCase get() {
    // Both repositories are resolved on each call, auth first. Their positions must line up with
    // the static method's parameters.
    return provideSkipLoginByManagerUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideSkipLoginByManagerUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideSkipLoginByManagerUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Serves callers that already hold both repositories, bypassing the providers.
   */
  public static ISkipLoginByManagerUseCase provideSkipLoginByManagerUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSkipLoginByManagerUseCase(authRepository, accountRepository));
  }
}
