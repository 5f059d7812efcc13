/*
 * Supplies an IBruteForceTimerUseCase straight from
 * AuthUseCaseModule.provideBruteForceTimerUseCase, which takes no dependencies, so this factory
 * holds only the module.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase;

public final class AuthUseCaseModule_ProvideBruteForceTimerUseCaseFactory implements Factory<IBruteForceTimerUseCase> {
  private final AuthUseCaseModule module;

  public AuthUseCaseModule_ProvideBruteForceTimerUseCaseFactory(AuthUseCaseModule module) {
    this.module = module;
  }

  @Override
  public IBruteForceTimerUseCase get() {
    // No provider is consulted; each call simply re-invokes the module method, and no result is
    // kept here.
    return provideBruteForceTimerUseCase(module);
  }

  public static AuthUseCaseModule_ProvideBruteForceTimerUseCaseFactory create(AuthUseCaseModule module) {
    return new AuthUseCaseModule_ProvideBruteForceTimerUseCaseFactory(module);
  }

  public static IBruteForceTimerUseCase provideBruteForceTimerUseCase(AuthUseCaseModule instance) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBruteForceTimerUseCase());
  }
}
