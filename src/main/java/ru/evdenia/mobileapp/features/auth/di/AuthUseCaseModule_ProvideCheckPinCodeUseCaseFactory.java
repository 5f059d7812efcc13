/*
 * Supplies an ICheckPinCodeUseCase from the auth repository through
 * AuthUseCaseModule.provideCheckPinCodeUseCase. get() is the injection entry point, and the static
 * method holds the module call and the null check.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCheckPinCodeUseCaseFactory implements Factory<ICheckPinCodeUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Nothing is resolved in the constructor; get() is the first place the provider is used.
   */
  public AuthUseCaseModule_ProvideCheckPinCodeUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ICheckPinCodeUseCase get() {
    // Resolves the repository each time and keeps nothing, so every get() re-enters the module
    // method.
    return provideCheckPinCodeUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCheckPinCodeUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCheckPinCodeUseCaseFactory(module, authRepositoryProvider);
  }

  public static ICheckPinCodeUseCase provideCheckPinCodeUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // A null module result is surfaced as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPinCodeUseCase(authRepository));
  }
}
