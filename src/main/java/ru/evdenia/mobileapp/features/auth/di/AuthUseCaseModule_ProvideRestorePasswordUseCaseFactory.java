/*
 * Supplies the password-restore use case: get() resolves an IAuthRepository through its provider
 * and hands it to the module's provideRestorePasswordUseCase. The static provide method serves
 * callers that already hold a repository.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideRestorePasswordUseCaseFactory implements Factory<IRestorePasswordUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  public AuthUseCaseModule_ProvideRestorePasswordUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IRestorePasswordUseCase get() {
    // The provider is asked again on each call, and this class keeps no previous use case.
    return provideRestorePasswordUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideRestorePasswordUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideRestorePasswordUseCaseFactory(module, authRepositoryProvider);
  }

  public static IRestorePasswordUseCase provideRestorePasswordUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // checkNotNullFromProvides stops a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestorePasswordUseCase(authRepository));
  }
}
