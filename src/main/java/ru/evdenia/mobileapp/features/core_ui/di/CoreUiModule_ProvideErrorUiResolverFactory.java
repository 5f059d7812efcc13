/*
 * Exposes CoreUiModule.provideErrorUiResolver as a Factory with no dependencies.
 * DaggerCoreUiComponent wraps it with DoubleCheck, so the resolver is built once per component
 * even though this class caches nothing.
 */
package ru.evdenia.mobileapp.features.core_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CoreUiModule_ProvideErrorUiResolverFactory implements Factory<ErrorUiResolver> {
  private final CoreUiModule module;

  public CoreUiModule_ProvideErrorUiResolverFactory(CoreUiModule module) {
    this.module = module;
  }

  @Override
  public ErrorUiResolver get() {
    return provideErrorUiResolver(module);
  }

  public static CoreUiModule_ProvideErrorUiResolverFactory create(CoreUiModule module) {
    return new CoreUiModule_ProvideErrorUiResolverFactory(module);
  }

  public static ErrorUiResolver provideErrorUiResolver(CoreUiModule instance) {
    // A null resolver from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorUiResolver());
  }
}
