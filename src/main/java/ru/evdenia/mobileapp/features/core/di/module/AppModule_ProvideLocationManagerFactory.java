/*
 * Supplies a LocationManager through AppModule. The factory keeps the module and a Context
 * provider. Each get() first resolves a Context, then passes it to the static
 * provideLocationManager, which asks the module and rejects a null result. The static method can
 * also be called directly with any Context.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module again with a fresh Context from contextProvider; nothing is cached here.
 */
public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The context is fetched before the module is called, so a failing context provider stops the
    // call before the module runs.
    return provideLocationManager(module, contextProvider.get());
  }

  public static AppModule_ProvideLocationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(AppModule instance,
      Context context) {
    // A null LocationManager from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
