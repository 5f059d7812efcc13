/*
 * Adapts NetworkModule.provideCmsRetrofit to Dagger's Factory: get() reads the optional Flipper
 * interceptor, and the static helper has the module wrap a new plain client in a Retrofit for
 * BuildConfig.API_CMS, rejecting a null result.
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
public final class NetworkModule_ProvideCmsRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * A null interceptor is allowed and leaves the CMS client with its timeouts only.
   */
  private final Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider;

  public NetworkModule_ProvideCmsRetrofitFactory(NetworkModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider) {
    this.module = module;
    this.flipperOkHttpInterceptorProvider = flipperOkHttpInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Because the module method is unscoped, every get() builds a separate OkHttpClient with its
    // own connection pool.
    return provideCmsRetrofit(module, flipperOkHttpInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCmsRetrofitFactory create(NetworkModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider) {
    return new NetworkModule_ProvideCmsRetrofitFactory(module, flipperOkHttpInterceptorProvider);
  }

  public static Retrofit provideCmsRetrofit(NetworkModule instance,
      FlipperOkhttpInterceptor flipperOkHttpInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsRetrofit(flipperOkHttpInterceptor));
  }
}
