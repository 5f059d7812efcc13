/*
 * Supplies an ICheckCardCredentialsUseCase by handing the auth repository to
 * AuthUseCaseModule.provideCheckCardCredentialsUseCase; get() and direct static calls follow the
 * same path.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCheckCardCredentialsUseCaseFactory implements Factory<ICheckCardCredentialsUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Only stores the module and the provider; a null provider is not caught here and would fail
   * inside get().
   */
  public AuthUseCaseModule_ProvideCheckCardCredentialsUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ICheckCardCredentialsUseCase get() {
    // Resolves the auth repository on every call before invoking the module; this class keeps no
    // state beyond its two references.
    return provideCheckCardCredentialsUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCheckCardCredentialsUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCheckCardCredentialsUseCaseFactory(module, authRepositoryProvider);
  }

  public static ICheckCardCredentialsUseCase provideCheckCardCredentialsUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckCardCredentialsUseCase(authRepository));
  }
}
