/*
 * Supplies an IConfirmPhoneNumberUseCase by resolving the auth and account repositories and
 * passing both to AuthUseCaseModule.provideConfirmPhoneNumberUseCase. get() and the static method
 * share that path, and create wraps the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideConfirmPhoneNumberUseCaseFactory implements Factory<IConfirmPhoneNumberUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  /**
   * Stores the two providers unresolved; a null one would only fail once get() dereferences it.
   */
  public AuthUseCaseModule_ProvideConfirmPhoneNumberUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IConfirmPhoneNumberUseCase get() {
    // The auth repository is resolved before the account repository because Java evaluates
    // arguments left to right. If either throws, the module method is not reached.
    return provideConfirmPhoneNumberUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideConfirmPhoneNumberUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideConfirmPhoneNumberUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  public static IConfirmPhoneNumberUseCase provideConfirmPhoneNumberUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // A null return from the module becomes a NullPointerException, so injected consumers never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPhoneNumberUseCase(authRepository, accountRepository));
  }
}
