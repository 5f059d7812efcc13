/*
 * Turns a FlipperClient into a FlipperOkhttpInterceptor through LoggingModule: get() reads the
 * client from flipperClientProvider and passes it, possibly null, to the module through the static
 * helper.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import com.facebook.flipper.core.FlipperClient;
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Null when there is no Flipper client, so the result is passed on unchecked.
 */
public final class LoggingModule_ProvideFlipperOkHttpInterceptorFactory implements Factory<FlipperOkhttpInterceptor> {
  private final LoggingModule module;

  private final Provider<FlipperClient> flipperClientProvider;

  public LoggingModule_ProvideFlipperOkHttpInterceptorFactory(LoggingModule module,
      Provider<FlipperClient> flipperClientProvider) {
    this.module = module;
    this.flipperClientProvider = flipperClientProvider;
  }

  @Override
  public FlipperOkhttpInterceptor get() {
    return provideFlipperOkHttpInterceptor(module, flipperClientProvider.get());
  }

  public static LoggingModule_ProvideFlipperOkHttpInterceptorFactory create(LoggingModule module,
      Provider<FlipperClient> flipperClientProvider) {
    return new LoggingModule_ProvideFlipperOkHttpInterceptorFactory(module, flipperClientProvider);
  }

  public static FlipperOkhttpInterceptor provideFlipperOkHttpInterceptor(LoggingModule instance,
      FlipperClient flipperClient) {
    // NetworkModule takes this value as FlipperOkhttpInterceptor? in createOkHttpClientBuilder and
    // in the CIAM and CMS Retrofit providers, and adds it to a client only when it is not null.
    return instance.provideFlipperOkHttpInterceptor(flipperClient);
  }
}
