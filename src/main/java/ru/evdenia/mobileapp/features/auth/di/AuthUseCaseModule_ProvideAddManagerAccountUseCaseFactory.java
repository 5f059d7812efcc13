/*
 * Supplies an IAddManagerAccountUseCase by resolving the auth and account repositories and passing
 * both to AuthUseCaseModule.provideAddManagerAccountUseCase. get() is the injection entry point,
 * the static method does the module call and the null check, and create wraps the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideAddManagerAccountUseCaseFactory implements Factory<IAddManagerAccountUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  public AuthUseCaseModule_ProvideAddManagerAccountUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IAddManagerAccountUseCase get() {
    // Java evaluates the arguments left to right, so the auth repository is obtained before the
    // account repository. If either provider throws, the module method is never called.
    return provideAddManagerAccountUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideAddManagerAccountUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideAddManagerAccountUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  public static IAddManagerAccountUseCase provideAddManagerAccountUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // A null from the module method is turned into a NullPointerException, so consumers can rely
    // on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideAddManagerAccountUseCase(authRepository, accountRepository));
  }
}
