/*
 * Creates an IPushTokenApi from a Retrofit instance through FcmCoreModule.providePushApi. The
 * factory itself keeps no instance, so the single shared API comes from the DoubleCheck wrapper in
 * DaggerFcmCoreComponent.
 */
package ru.evdenia.mobileapp.features.fcm_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.fcm_core.model.data_source.IPushTokenApi;

public final class FcmCoreModule_ProvidePushApiFactory implements Factory<IPushTokenApi> {
  private final FcmCoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FcmCoreModule_ProvidePushApiFactory(FcmCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPushTokenApi get() {
    // Retrofit is requested on every call, which means the instance received depends on what the
    // injected provider returns.
    return providePushApi(module, retrofitProvider.get());
  }

  public static FcmCoreModule_ProvidePushApiFactory create(FcmCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FcmCoreModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException.
   */
  public static IPushTokenApi providePushApi(FcmCoreModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
