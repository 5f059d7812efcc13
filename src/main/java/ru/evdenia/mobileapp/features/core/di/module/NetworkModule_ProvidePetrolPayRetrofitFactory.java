/*
 * Adapts NetworkModule.providePetrolPayRetrofit to Dagger's Factory; get() hands the module the
 * client from okHttpClientProvider through the static helper, which builds a Retrofit for
 * BuildConfig.API_PETROL_PAY and rejects a null one.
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
public final class NetworkModule_ProvidePetrolPayRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePetrolPayRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePetrolPayRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePetrolPayRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePetrolPayRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit providePetrolPayRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module raises NullPointerException here, at injection time, rather
    // than being handed to the class that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providePetrolPayRetrofit(okHttpClient));
  }
}
