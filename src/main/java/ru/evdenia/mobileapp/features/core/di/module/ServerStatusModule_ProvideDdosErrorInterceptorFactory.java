/*
 * Exposes ServerStatusModule.provideDdosErrorInterceptor as a Factory with no upstream
 * dependencies. get() forwards to the static helper with the stored module, and the class keeps no
 * result between calls.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.driver.other.network.networkClient.DdosErrorInterceptor;

public final class ServerStatusModule_ProvideDdosErrorInterceptorFactory implements Factory<DdosErrorInterceptor> {
  private final ServerStatusModule module;

  public ServerStatusModule_ProvideDdosErrorInterceptorFactory(ServerStatusModule module) {
    this.module = module;
  }

  @Override
  public DdosErrorInterceptor get() {
    return provideDdosErrorInterceptor(module);
  }

  public static ServerStatusModule_ProvideDdosErrorInterceptorFactory create(
      ServerStatusModule module) {
    return new ServerStatusModule_ProvideDdosErrorInterceptorFactory(module);
  }

  public static DdosErrorInterceptor provideDdosErrorInterceptor(ServerStatusModule instance) {
    // A null from the module fails fast as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDdosErrorInterceptor());
  }
}
