/*
 * Supplies the account-list use case for injection: get() takes an IAccountRepository from its
 * provider and passes it to the module's provideGetAllAccountsUseCase. The static provide method
 * lets a caller that already holds a repository skip the provider.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;

public final class AuthUseCaseModule_ProvideGetAllAccountsUseCaseFactory implements Factory<IGetAccountsUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  public AuthUseCaseModule_ProvideGetAllAccountsUseCaseFactory(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IGetAccountsUseCase get() {
    // Nothing is cached here, so every get() asks the repository provider again and calls the
    // module method anew.
    return provideGetAllAccountsUseCase(module, accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideGetAllAccountsUseCaseFactory create(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideGetAllAccountsUseCaseFactory(module, accountRepositoryProvider);
  }

  public static IGetAccountsUseCase provideGetAllAccountsUseCase(AuthUseCaseModule instance, IAccountRepository accountRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null use case reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllAccountsUseCase(accountRepository));
  }
}
