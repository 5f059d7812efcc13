/*
 * Supplies an IChangeCurrentAccountUseCase by passing the account repository from
 * accountRepositoryProvider to AuthUseCaseModule.provideChangeCurrentAccountUseCase. get()
 * resolves the repository and defers to the static method, which performs the null check.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;

public final class AuthUseCaseModule_ProvideChangeCurrentAccountUseCaseFactory implements Factory<IChangeCurrentAccountUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  /**
   * Keeps the provider unresolved so the repository is fetched only at get() time.
   */
  public AuthUseCaseModule_ProvideChangeCurrentAccountUseCaseFactory(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IChangeCurrentAccountUseCase get() {
    // The repository is requested on each call and no use case is cached, so repeated calls
    // produce whatever the module method returns each time.
    return provideChangeCurrentAccountUseCase(module, accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideChangeCurrentAccountUseCaseFactory create(AuthUseCaseModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideChangeCurrentAccountUseCaseFactory(module, accountRepositoryProvider);
  }

  public static IChangeCurrentAccountUseCase provideChangeCurrentAccountUseCase(AuthUseCaseModule instance, IAccountRepository accountRepository) {
    // Throws a NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCurrentAccountUseCase(accountRepository));
  }
}
