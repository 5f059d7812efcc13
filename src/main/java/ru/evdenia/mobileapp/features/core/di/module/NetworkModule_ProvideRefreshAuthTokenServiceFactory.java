/*
 * Adapts NetworkModule.provideRefreshAuthTokenService to Dagger's Factory: get() reads an
 * ICiamAuthApi from ciamAuthApiProvider, and the static helper has the module wrap it in a
 * CiamRefreshAuthTokenService, rejecting null. The result feeds the AuthTokenInterceptor of the
 * shared OkHttpClient.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.ICiamAuthApi;
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService;

/**
 * Each get() asks the module for a new service over the API from ciamAuthApiProvider.
 */
public final class NetworkModule_ProvideRefreshAuthTokenServiceFactory implements Factory<IRefreshAuthTokenService> {
  private final NetworkModule module;

  /**
   * This provider leads to the CIAM Retrofit with its plain client, not to the shared client, so
   * token refresh calls do not pass through the interceptor chain that depends on this service.
   */
  private final Provider<ICiamAuthApi> ciamAuthApiProvider;

  public NetworkModule_ProvideRefreshAuthTokenServiceFactory(NetworkModule module,
      Provider<ICiamAuthApi> ciamAuthApiProvider) {
    this.module = module;
    this.ciamAuthApiProvider = ciamAuthApiProvider;
  }

  @Override
  public IRefreshAuthTokenService get() {
    return provideRefreshAuthTokenService(module, ciamAuthApiProvider.get());
  }

  public static NetworkModule_ProvideRefreshAuthTokenServiceFactory create(NetworkModule module,
      Provider<ICiamAuthApi> ciamAuthApiProvider) {
    return new NetworkModule_ProvideRefreshAuthTokenServiceFactory(module, ciamAuthApiProvider);
  }

  public static IRefreshAuthTokenService provideRefreshAuthTokenService(NetworkModule instance,
      ICiamAuthApi ciamAuthApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshAuthTokenService(ciamAuthApi));
  }
}
