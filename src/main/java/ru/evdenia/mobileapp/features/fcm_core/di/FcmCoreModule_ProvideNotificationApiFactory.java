/*
 * Creates an INotificationApi from a Retrofit instance through
 * FcmCoreModule.provideNotificationApi. The factory does not cache, so each get() asks the
 * Retrofit provider again and builds a new API object.
 */
package ru.evdenia.mobileapp.features.fcm_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.fcm_core.model.data_source.INotificationApi;

public final class FcmCoreModule_ProvideNotificationApiFactory implements Factory<INotificationApi> {
  private final FcmCoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FcmCoreModule_ProvideNotificationApiFactory(FcmCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public INotificationApi get() {
    // In DaggerFcmCoreComponent this runs only once, because the component wraps the factory in
    // DoubleCheck.
    return provideNotificationApi(module, retrofitProvider.get());
  }

  public static FcmCoreModule_ProvideNotificationApiFactory create(FcmCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FcmCoreModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }

  /**
   * A null returned by the module method causes a NullPointerException here instead of being
   * handed to callers.
   */
  public static INotificationApi provideNotificationApi(FcmCoreModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationApi(retrofit));
  }
}
