/*
 * Adapts the module's provideOsagoInsuranceRepository method to a Dagger Factory that needs two
 * inputs: the OSAGO API and the insurance error factory. get() resolves both providers and passes
 * their results to the module; create() and the constructor only store references. In
 * DaggerInsuranceComponent the error factory provider is the same one given to the cargo
 * repository factory, so both repositories receive one error factory instance.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.IOsagoInsuranceApi;
import ru.evdenia.mobileapp.features.insurance.model.error.InsuranceErrorFactory;
import ru.evdenia.mobileapp.features.insurance.model.repository.IOsagoInsuranceRepository;

public final class InsuranceModule_ProvideOsagoInsuranceRepositoryFactory implements Factory<IOsagoInsuranceRepository> {
  private final InsuranceModule module;

  private final Provider<IOsagoInsuranceApi> osagoInsuranceApiProvider;

  private final Provider<InsuranceErrorFactory> errorFactoryProvider;

  public InsuranceModule_ProvideOsagoInsuranceRepositoryFactory(InsuranceModule module,
      Provider<IOsagoInsuranceApi> osagoInsuranceApiProvider,
      Provider<InsuranceErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.osagoInsuranceApiProvider = osagoInsuranceApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IOsagoInsuranceRepository get() {
    // Java evaluates arguments left to right, so the API is fetched before the error factory; an
    // exception while getting the API means the error factory is never requested.
    return provideOsagoInsuranceRepository(module, osagoInsuranceApiProvider.get(), errorFactoryProvider.get());
  }

  public static InsuranceModule_ProvideOsagoInsuranceRepositoryFactory create(
      InsuranceModule module, Provider<IOsagoInsuranceApi> osagoInsuranceApiProvider,
      Provider<InsuranceErrorFactory> errorFactoryProvider) {
    return new InsuranceModule_ProvideOsagoInsuranceRepositoryFactory(module, osagoInsuranceApiProvider, errorFactoryProvider);
  }

  public static IOsagoInsuranceRepository provideOsagoInsuranceRepository(InsuranceModule instance,
      IOsagoInsuranceApi osagoInsuranceApi, InsuranceErrorFactory errorFactory) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOsagoInsuranceRepository(osagoInsuranceApi, errorFactory));
  }
}
