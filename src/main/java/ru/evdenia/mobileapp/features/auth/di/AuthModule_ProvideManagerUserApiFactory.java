/*
 * Supplies an IManagerUserApi by calling AuthModule.provideManagerUserApi with the Retrofit
 * instance from managerRetrofitProvider; the static method lets callers that already hold a
 * Retrofit skip the provider.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerUserApi;

public final class AuthModule_ProvideManagerUserApiFactory implements Factory<IManagerUserApi> {
  private final AuthModule module;
  private final Provider<Retrofit> managerRetrofitProvider;

  public AuthModule_ProvideManagerUserApiFactory(AuthModule module, Provider<Retrofit> managerRetrofitProvider) {
    this.module = module;
    this.managerRetrofitProvider = managerRetrofitProvider;
  }

  @Override
  public IManagerUserApi get() {
    // Each call fetches Retrofit from the provider before the module method runs, and nothing is
    // cached here.
    return provideManagerUserApi(module, managerRetrofitProvider.get());
  }

  public static AuthModule_ProvideManagerUserApiFactory create(AuthModule module, Provider<Retrofit> managerRetrofitProvider) {
    return new AuthModule_ProvideManagerUserApiFactory(module, managerRetrofitProvider);
  }

  public static IManagerUserApi provideManagerUserApi(AuthModule instance, Retrofit managerRetrofit) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerUserApi(managerRetrofit));
  }
}
