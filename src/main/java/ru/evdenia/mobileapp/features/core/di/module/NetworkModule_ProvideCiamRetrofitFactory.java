/*
 * Adapts NetworkModule.provideCiamRetrofit to Dagger's Factory: get() reads the optional Flipper
 * interceptor, and the static helper has the module build a plain client and a Retrofit for
 * BuildConfig.API_CIAM, rejecting a null Retrofit.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() resolves the Flipper interceptor again and asks the module for a new Retrofit.
 */
public final class NetworkModule_ProvideCiamRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * May yield null; the module takes it as FlipperOkhttpInterceptor? and then builds the client
   * without Flipper.
   */
  private final Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider;

  public NetworkModule_ProvideCiamRetrofitFactory(NetworkModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider) {
    this.module = module;
    this.flipperOkHttpInterceptorProvider = flipperOkHttpInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideCiamRetrofit(module, flipperOkHttpInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCiamRetrofitFactory create(NetworkModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider) {
    return new NetworkModule_ProvideCiamRetrofitFactory(module, flipperOkHttpInterceptorProvider);
  }

  public static Retrofit provideCiamRetrofit(NetworkModule instance,
      FlipperOkhttpInterceptor flipperOkHttpInterceptor) {
    // The null check covers only the returned Retrofit, not the interceptor argument, which is
    // passed through as is.
    return Preconditions.checkNotNullFromProvides(instance.provideCiamRetrofit(flipperOkHttpInterceptor));
  }
}
