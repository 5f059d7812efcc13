/*
 * Supplies an IPetrolPayAuthApi by feeding the Retrofit instance from petrolPayRetrofitProvider
 * into AuthModule.providePetrolPayAuthApi; create is a static shortcut for the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IPetrolPayAuthApi;

public final class AuthModule_ProvidePetrolPayAuthApiFactory implements Factory<IPetrolPayAuthApi> {
  private final AuthModule module;
  private final Provider<Retrofit> petrolPayRetrofitProvider;

  public AuthModule_ProvidePetrolPayAuthApiFactory(AuthModule module, Provider<Retrofit> petrolPayRetrofitProvider) {
    this.module = module;
    this.petrolPayRetrofitProvider = petrolPayRetrofitProvider;
  }

  @Override
  public IPetrolPayAuthApi get() {
    // Retrofit is requested from its provider on every call, and any failure there propagates
    // before the module method is reached.
    return providePetrolPayAuthApi(module, petrolPayRetrofitProvider.get());
  }

  public static AuthModule_ProvidePetrolPayAuthApiFactory create(AuthModule module, Provider<Retrofit> petrolPayRetrofitProvider) {
    return new AuthModule_ProvidePetrolPayAuthApiFactory(module, petrolPayRetrofitProvider);
  }

  public static IPetrolPayAuthApi providePetrolPayAuthApi(AuthModule instance, Retrofit petrolPayRetrofit) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePetrolPayAuthApi(petrolPayRetrofit));
  }
}
