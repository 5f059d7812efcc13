/*
 * Adapts the module's provideOsagoInsuranceApi method to a Dagger Factory: get() pulls a Retrofit
 * from its provider, passes it to the module, and rejects a null result. No caching happens here;
 * DaggerInsuranceComponent wraps it in DoubleCheck so the OSAGO API is built once per component.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.IOsagoInsuranceApi;

public final class InsuranceModule_ProvideOsagoInsuranceApiFactory implements Factory<IOsagoInsuranceApi> {
  private final InsuranceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InsuranceModule_ProvideOsagoInsuranceApiFactory(InsuranceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IOsagoInsuranceApi get() {
    return provideOsagoInsuranceApi(module, retrofitProvider.get());
  }

  public static InsuranceModule_ProvideOsagoInsuranceApiFactory create(InsuranceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InsuranceModule_ProvideOsagoInsuranceApiFactory(module, retrofitProvider);
  }

  public static IOsagoInsuranceApi provideOsagoInsuranceApi(InsuranceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null for the API.
    return Preconditions.checkNotNullFromProvides(instance.provideOsagoInsuranceApi(retrofit));
  }
}
