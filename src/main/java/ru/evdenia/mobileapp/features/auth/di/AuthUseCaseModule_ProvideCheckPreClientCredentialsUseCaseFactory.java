/*
 * Supplies an ICheckPreClientCredentialsUseCase by resolving the auth and account repositories and
 * passing them to AuthUseCaseModule.provideCheckPreClientCredentialsUseCase. get() does the
 * resolving, the static method does the module call and the null check, and create wraps the
 * constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCheckPreClientCredentialsUseCaseFactory implements Factory<ICheckPreClientCredentialsUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  /**
   * Stores both providers without querying them, so neither repository is built until get().
   */
  public AuthUseCaseModule_ProvideCheckPreClientCredentialsUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ICheckPreClientCredentialsUseCase get() {
    // Arguments are evaluated left to right: the auth repository is fetched first, then the
    // account repository. An exception from either skips the module call.
    return provideCheckPreClientCredentialsUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCheckPreClientCredentialsUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCheckPreClientCredentialsUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  public static ICheckPreClientCredentialsUseCase provideCheckPreClientCredentialsUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPreClientCredentialsUseCase(authRepository, accountRepository));
  }
}
