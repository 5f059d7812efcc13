/*
 * Produces an IRequestsApi from a Retrofit by delegating to RequestsModule.provideRequestsApi.
 * get() fetches the Retrofit from its Provider and calls the module each time, with no caching of
 * its own. The component gets reuse by wrapping this factory in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.requests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.requests.model.data_source.remote.IRequestsApi;

public final class RequestsModule_ProvideRequestsApiFactory implements Factory<IRequestsApi> {
  private final RequestsModule module;

  private final Provider<Retrofit> managerRetrofitProvider;

  public RequestsModule_ProvideRequestsApiFactory(RequestsModule module,
      Provider<Retrofit> managerRetrofitProvider) {
    this.module = module;
    this.managerRetrofitProvider = managerRetrofitProvider;
  }

  @Override
  public IRequestsApi get() {
    // Retrofit is fetched lazily here, so it is not built until the API is first needed.
    return provideRequestsApi(module, managerRetrofitProvider.get());
  }

  public static RequestsModule_ProvideRequestsApiFactory create(RequestsModule module,
      Provider<Retrofit> managerRetrofitProvider) {
    return new RequestsModule_ProvideRequestsApiFactory(module, managerRetrofitProvider);
  }

  public static IRequestsApi provideRequestsApi(RequestsModule instance,
      Retrofit managerRetrofit) {
    // A null returned by the module method becomes a NullPointerException instead of a null
    // IRequestsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestsApi(managerRetrofit));
  }
}
