/*
 * Supplies the SMS timer use case. It needs no dependency besides the module, so get() simply
 * calls the static provideSmsTimerUseCase, and a null module result there fails with a
 * NullPointerException.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase;

public final class AuthUseCaseModule_ProvideSmsTimerUseCaseFactory implements Factory<ISmsTimerUseCase> {
  private final AuthUseCaseModule module;

  public AuthUseCaseModule_ProvideSmsTimerUseCaseFactory(AuthUseCaseModule module) {
    this.module = module;
  }

  @Override
  public ISmsTimerUseCase get() {
    // Each call invokes the module again, because nothing is cached.
    return provideSmsTimerUseCase(module);
  }

  public static AuthUseCaseModule_ProvideSmsTimerUseCaseFactory create(AuthUseCaseModule module) {
    return new AuthUseCaseModule_ProvideSmsTimerUseCaseFactory(module);
  }

  public static ISmsTimerUseCase provideSmsTimerUseCase(AuthUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsTimerUseCase());
  }
}
