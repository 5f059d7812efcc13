/*
 * Supplies an IAddAccountConfirmPhoneNumberUseCase, built by
 * AuthUseCaseModule.provideConfirmAddAccountPhoneNumberUseCase from the auth and account
 * repositories. The factory and its methods use the name ConfirmAddAccountPhoneNumber while the
 * produced type is IAddAccountConfirmPhoneNumberUseCase, so search for both names when tracing
 * this binding.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideConfirmAddAccountPhoneNumberUseCaseFactory implements Factory<IAddAccountConfirmPhoneNumberUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;

  /**
   * Only stores references; the repositories are obtained lazily in get().
   */
  public AuthUseCaseModule_ProvideConfirmAddAccountPhoneNumberUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IAddAccountConfirmPhoneNumberUseCase get() {
    // Both providers are queried on every call, the auth repository first. No use case is cached
    // here, so repeated calls re-run the module method.
    return provideConfirmAddAccountPhoneNumberUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideConfirmAddAccountPhoneNumberUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider) {
    return new AuthUseCaseModule_ProvideConfirmAddAccountPhoneNumberUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider);
  }

  public static IAddAccountConfirmPhoneNumberUseCase provideConfirmAddAccountPhoneNumberUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmAddAccountPhoneNumberUseCase(authRepository, accountRepository));
  }
}
