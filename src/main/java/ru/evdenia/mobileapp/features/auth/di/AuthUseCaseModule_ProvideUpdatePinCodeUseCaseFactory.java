/*
 * Supplies the PIN-update use case: get() resolves an IAuthRepository through its provider and
 * passes it to the module's provideUpdatePinCodeUseCase. The static provide method is for callers
 * already holding a repository.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideUpdatePinCodeUseCaseFactory implements Factory<IUpdatePinCodeUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  public AuthUseCaseModule_ProvideUpdatePinCodeUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IUpdatePinCodeUseCase get() {
    // The provider is queried on every call, and no use case is kept between calls.
    return provideUpdatePinCodeUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideUpdatePinCodeUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideUpdatePinCodeUseCaseFactory(module, authRepositoryProvider);
  }

  public static IUpdatePinCodeUseCase provideUpdatePinCodeUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePinCodeUseCase(authRepository));
  }
}
