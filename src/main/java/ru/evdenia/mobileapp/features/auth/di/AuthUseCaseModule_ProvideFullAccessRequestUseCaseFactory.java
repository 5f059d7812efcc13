/*
 * Supplies an IFullAccessRequestUseCase by handing the auth repository to
 * AuthUseCaseModule.provideFullAccessRequestUseCase. get() resolves the provider and delegates to
 * the static method, which checks the result for null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;

public final class AuthUseCaseModule_ProvideFullAccessRequestUseCaseFactory implements Factory<IFullAccessRequestUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Stores references only, so a missing dependency shows up when get() runs, not when the factory
   * is built.
   */
  public AuthUseCaseModule_ProvideFullAccessRequestUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IFullAccessRequestUseCase get() {
    // The repository is re-fetched on every call, and the result is not kept.
    return provideFullAccessRequestUseCase(module, authRepositoryProvider.get());
  }

  public static AuthUseCaseModule_ProvideFullAccessRequestUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider) {
    return new AuthUseCaseModule_ProvideFullAccessRequestUseCaseFactory(module, authRepositoryProvider);
  }

  public static IFullAccessRequestUseCase provideFullAccessRequestUseCase(AuthUseCaseModule instance, IAuthRepository authRepository) {
    // A null module result raises a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFullAccessRequestUseCase(authRepository));
  }
}
