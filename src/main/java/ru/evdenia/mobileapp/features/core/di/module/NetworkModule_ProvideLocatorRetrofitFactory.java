/*
 * Adapts NetworkModule.provideLocatorRetrofit to Dagger's Factory; get() takes the current client
 * from okHttpClientProvider and passes it with the module to the static provideLocatorRetrofit,
 * which builds a Retrofit for BuildConfig.API_LOCATOR and rejects null.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() asks the module for a new Retrofit over the client from okHttpClientProvider.
 */
public final class NetworkModule_ProvideLocatorRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLocatorRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideLocatorRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLocatorRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLocatorRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideLocatorRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // The returned Retrofit is new per call, but requests made through it go through the client it
    // was given, so cookies and tokens come from that client.
    return Preconditions.checkNotNullFromProvides(instance.provideLocatorRetrofit(okHttpClient));
  }
}
