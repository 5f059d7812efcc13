/*
 * Supplies an ICheckManagerCredentialsUseCase built by
 * AuthUseCaseModule.provideCheckManagerCredentialsUseCase from the auth repository that
 * authRepositoryProvider returns; create is a static shortcut for the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCheckManagerCredentialsUseCaseFactory implements Factory<ICheckManagerCredentialsUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  public AuthUseCaseModule_ProvideCheckManagerCredentialsUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ICheckManagerCredentialsUseCase get() {
    // Each call asks the provider for the repository again and re-runs the module method; an
    // exception from the provider propagates unchanged.
    return provideCheckManagerCredentialsUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCheckManagerCredentialsUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCheckManagerCredentialsUseCaseFactory(module, authRepositoryProvider);
  }

  public static ICheckManagerCredentialsUseCase provideCheckManagerCredentialsUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // Callers that already hold the module and the repository can call this directly;
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckManagerCredentialsUseCase(authRepository));
  }
}
