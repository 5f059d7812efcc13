/*
 * Exposes LoggingModule.provideCrashlyticsInterceptor as a Dagger Factory: it holds the module and
 * a provider of the device UUID string, and get() feeds the current UUID into the static helper,
 * which calls the module and refuses a null interceptor.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor;

/**
 * Each get() resolves the device UUID again and asks the module for a new interceptor.
 */
public final class LoggingModule_ProvideCrashlyticsInterceptorFactory implements Factory<CrashlyticsInterceptor> {
  private final LoggingModule module;

  private final Provider<String> deviceUUIDProvider;

  public LoggingModule_ProvideCrashlyticsInterceptorFactory(LoggingModule module,
      Provider<String> deviceUUIDProvider) {
    this.module = module;
    this.deviceUUIDProvider = deviceUUIDProvider;
  }

  @Override
  public CrashlyticsInterceptor get() {
    return provideCrashlyticsInterceptor(module, deviceUUIDProvider.get());
  }

  public static LoggingModule_ProvideCrashlyticsInterceptorFactory create(LoggingModule module,
      Provider<String> deviceUUIDProvider) {
    return new LoggingModule_ProvideCrashlyticsInterceptorFactory(module, deviceUUIDProvider);
  }

  public static CrashlyticsInterceptor provideCrashlyticsInterceptor(LoggingModule instance,
      String deviceUUID) {
    // Throws NullPointerException if the module returns null, so a missing interceptor fails at
    // injection time rather than when the shared OkHttpClient is built with it.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsInterceptor(deviceUUID));
  }
}
