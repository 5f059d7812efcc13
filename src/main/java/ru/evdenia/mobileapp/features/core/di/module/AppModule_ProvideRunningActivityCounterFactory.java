/*
 * Supplies an IRunningActivityCounter from AppModule. get() and the static
 * provideRunningActivityCounter both end in the module's method and refuse a null result.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter;

/**
 * Each get() builds a new counter unless the caller wraps this factory.
 */
public final class AppModule_ProvideRunningActivityCounterFactory implements Factory<IRunningActivityCounter> {
  private final AppModule module;

  public AppModule_ProvideRunningActivityCounterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IRunningActivityCounter get() {
    return provideRunningActivityCounter(module);
  }

  public static AppModule_ProvideRunningActivityCounterFactory create(AppModule module) {
    return new AppModule_ProvideRunningActivityCounterFactory(module);
  }

  public static IRunningActivityCounter provideRunningActivityCounter(AppModule instance) {
    // The module method takes no arguments, so this factory depends on nothing but the module
    // object given at construction.
    return Preconditions.checkNotNullFromProvides(instance.provideRunningActivityCounter());
  }
}
