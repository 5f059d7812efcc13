/*
 * Exposes LoggingModule.provideFlipperClient as a Dagger Factory that needs nothing but the
 * module; get() and the static provideFlipperClient both just call the module.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import com.facebook.flipper.core.FlipperClient;

import dagger.internal.Factory;

/**
 * The module may return null (no Flipper client), so the result is passed on unchecked.
 */
public final class LoggingModule_ProvideFlipperClientFactory implements Factory<FlipperClient> {
  private final LoggingModule module;

  public LoggingModule_ProvideFlipperClientFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public FlipperClient get() {
    return provideFlipperClient(module);
  }

  public static LoggingModule_ProvideFlipperClientFactory create(LoggingModule module) {
    return new LoggingModule_ProvideFlipperClientFactory(module);
  }

  public static FlipperClient provideFlipperClient(LoggingModule instance) {
    // A null result here flows into LoggingModule_ProvideFlipperOkHttpInterceptorFactory as its
    // flipperClient argument.
    return instance.provideFlipperClient();
  }
}
