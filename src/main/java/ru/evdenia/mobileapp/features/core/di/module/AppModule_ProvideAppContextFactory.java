/*
 * Hands out the application Context for injection. get() and the static provideAppContext both end
 * in the module's provideAppContext, and the static form lets callers skip the factory object.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module; each get() returns the context the module was built with.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    // A null from the module fails here with an exception instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
