/*
 * Supplies an IRestartAppUseCase from CoreUseCaseModule. It holds the module and a Context
 * provider. get() resolves the context, then the static provideRestartAppUseCase passes it to the
 * module and checks that the result is not null. Callers that already have a context can use the
 * static method without building the factory.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;

/**
 * Each get() asks the module for a new use case over the context from appContextProvider.
 */
public final class CoreUseCaseModule_ProvideRestartAppUseCaseFactory implements Factory<IRestartAppUseCase> {
  private final CoreUseCaseModule module;

  private final Provider<Context> appContextProvider;

  public CoreUseCaseModule_ProvideRestartAppUseCaseFactory(CoreUseCaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    // Stored without calling get(), so no context is resolved until the first get().
    this.appContextProvider = appContextProvider;
  }

  @Override
  public IRestartAppUseCase get() {
    return provideRestartAppUseCase(module, appContextProvider.get());
  }

  public static CoreUseCaseModule_ProvideRestartAppUseCaseFactory create(CoreUseCaseModule module,
      Provider<Context> appContextProvider) {
    return new CoreUseCaseModule_ProvideRestartAppUseCaseFactory(module, appContextProvider);
  }

  public static IRestartAppUseCase provideRestartAppUseCase(CoreUseCaseModule instance,
      Context appContext) {
    // A null use case from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRestartAppUseCase(appContext));
  }
}
