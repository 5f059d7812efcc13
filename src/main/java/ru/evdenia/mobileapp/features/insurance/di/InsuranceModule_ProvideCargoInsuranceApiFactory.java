/*
 * Adapts the module's provideCargoInsuranceApi method to a Dagger Factory: get() pulls a Retrofit
 * from its provider, passes it to the module, and rejects a null result. The factory itself caches
 * nothing; DaggerInsuranceComponent wraps it in DoubleCheck so the API is built once per
 * component.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.ICargoInsuranceApi;

public final class InsuranceModule_ProvideCargoInsuranceApiFactory implements Factory<ICargoInsuranceApi> {
  private final InsuranceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InsuranceModule_ProvideCargoInsuranceApiFactory(InsuranceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICargoInsuranceApi get() {
    return provideCargoInsuranceApi(module, retrofitProvider.get());
  }

  public static InsuranceModule_ProvideCargoInsuranceApiFactory create(InsuranceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InsuranceModule_ProvideCargoInsuranceApiFactory(module, retrofitProvider);
  }

  public static ICargoInsuranceApi provideCargoInsuranceApi(InsuranceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null for the API.
    return Preconditions.checkNotNullFromProvides(instance.provideCargoInsuranceApi(retrofit));
  }
}
