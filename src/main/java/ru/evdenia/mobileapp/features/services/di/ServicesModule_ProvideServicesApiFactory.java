/*
 * Produces an IServicesApi by passing a Retrofit from its provider to
 * ServicesModule.provideServicesApi. Each get builds a new result. Any reuse comes from whoever
 * wraps this factory, as the services component does with DoubleCheck.
 */
package ru.evdenia.mobileapp.features.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.services.model.data_source.remote.IServicesApi;

public final class ServicesModule_ProvideServicesApiFactory implements Factory<IServicesApi> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideServicesApiFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IServicesApi get() {
    // The Retrofit is fetched again on every get, so the result tracks whatever the provider
    // returns at that moment.
    return provideServicesApi(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideServicesApiFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideServicesApiFactory(module, retrofitProvider);
  }

  public static IServicesApi provideServicesApi(ServicesModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesApi(retrofit));
  }
}
