/*
 * Supplies an ICheckPhoneUseCase by passing the auth repository to
 * AuthUseCaseModule.provideCheckPhoneUseCase; get() resolves the provider and delegates to the
 * static method.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideCheckPhoneUseCaseFactory implements Factory<ICheckPhoneUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Stores references only, so building the factory does not build the repository.
   */
  public AuthUseCaseModule_ProvideCheckPhoneUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ICheckPhoneUseCase get() {
    // The repository is fetched on every call, and this class does not reuse earlier results.
    return provideCheckPhoneUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideCheckPhoneUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideCheckPhoneUseCaseFactory(module, authRepositoryProvider);
  }

  public static ICheckPhoneUseCase provideCheckPhoneUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPhoneUseCase(authRepository));
  }
}
