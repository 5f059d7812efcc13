/*
 * Supplies an IManagerAuthApi from the Retrofit instance given by managerRetrofitProvider, and
 * both get() and direct static calls go through AuthModule.provideManagerAuthApi.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerAuthApi;

public final class AuthModule_ProvideManagerAuthApiFactory implements Factory<IManagerAuthApi> {
  private final AuthModule module;
  private final Provider<Retrofit> managerRetrofitProvider;

  /**
   * Only stores the references, so a null provider would surface later as a NullPointerException
   * inside get().
   */
  public AuthModule_ProvideManagerAuthApiFactory(AuthModule module, Provider<Retrofit> managerRetrofitProvider) {
    this.module = module;
    this.managerRetrofitProvider = managerRetrofitProvider;
  }

  @Override
  public IManagerAuthApi get() {
    // Resolves Retrofit anew on each call; this class keeps no result between calls.
    return provideManagerAuthApi(module, managerRetrofitProvider.get());
  }

  public static AuthModule_ProvideManagerAuthApiFactory create(AuthModule module, Provider<Retrofit> managerRetrofitProvider) {
    return new AuthModule_ProvideManagerAuthApiFactory(module, managerRetrofitProvider);
  }

  public static IManagerAuthApi provideManagerAuthApi(AuthModule instance, Retrofit managerRetrofit) {
    // Null results from the module are turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerAuthApi(managerRetrofit));
  }
}
