/*
 * Adapts NetworkModule.provideCiamAuthApi to Dagger's Factory: get() reads a Retrofit from
 * retrofitProvider, and the static helper lets the module create the ICiamAuthApi proxy from it,
 * rejecting null.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.ICiamAuthApi;

/**
 * Each get() resolves the CIAM Retrofit again and asks the module for a new API object.
 */
public final class NetworkModule_ProvideCiamAuthApiFactory implements Factory<ICiamAuthApi> {
  private final NetworkModule module;

  /**
   * Expected to supply the RETROFIT_TYPE_CIAM Retrofit, as the module parameter carries that name;
   * the qualifier is not part of this field's type.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCiamAuthApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICiamAuthApi get() {
    return provideCiamAuthApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCiamAuthApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCiamAuthApiFactory(module, retrofitProvider);
  }

  public static ICiamAuthApi provideCiamAuthApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCiamAuthApi(retrofit));
  }
}
