/*
 * Supplies the manager-user use case: get() resolves the account repository through its provider
 * and hands it to the module's provideGetManagerUserUseCase. The static create wires a factory
 * from the module and provider, and the static provide method serves callers that already have a
 * repository.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;

public final class AuthUseCaseModule_ProvideGetManagerUserUseCaseFactory implements Factory<IGetManagerUserUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  public AuthUseCaseModule_ProvideGetManagerUserUseCaseFactory(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IGetManagerUserUseCase get() {
    // The repository provider is queried on each call, and this class keeps no earlier result.
    return provideGetManagerUserUseCase(module, accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideGetManagerUserUseCaseFactory create(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideGetManagerUserUseCaseFactory(module, accountRepositoryProvider);
  }

  public static IGetManagerUserUseCase provideGetManagerUserUseCase(AuthUseCaseModule instance, IAccountRepository accountRepository) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetManagerUserUseCase(accountRepository));
  }
}
