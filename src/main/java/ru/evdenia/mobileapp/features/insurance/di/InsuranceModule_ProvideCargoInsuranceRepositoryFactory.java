/*
 * Adapts the module's provideCargoInsuranceRepository method to a Dagger Factory that needs two
 * inputs: the cargo API and the insurance error factory. get() resolves both providers and passes
 * their results to the module; create() and the constructor only store references. In
 * DaggerInsuranceComponent the error factory provider is the same one given to the OSAGO
 * repository factory, so both repositories receive one error factory instance.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.ICargoInsuranceApi;
import ru.evdenia.mobileapp.features.insurance.model.error.InsuranceErrorFactory;
import ru.evdenia.mobileapp.features.insurance.model.repository.ICargoInsuranceRepository;

public final class InsuranceModule_ProvideCargoInsuranceRepositoryFactory implements Factory<ICargoInsuranceRepository> {
  private final InsuranceModule module;

  private final Provider<ICargoInsuranceApi> cargoInsuranceApiProvider;

  private final Provider<InsuranceErrorFactory> errorFactoryProvider;

  public InsuranceModule_ProvideCargoInsuranceRepositoryFactory(InsuranceModule module,
      Provider<ICargoInsuranceApi> cargoInsuranceApiProvider,
      Provider<InsuranceErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.cargoInsuranceApiProvider = cargoInsuranceApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public ICargoInsuranceRepository get() {
    // Java evaluates arguments left to right, so the API is fetched before the error factory; an
    // exception while getting the API means the error factory is never requested.
    return provideCargoInsuranceRepository(module, cargoInsuranceApiProvider.get(), errorFactoryProvider.get());
  }

  public static InsuranceModule_ProvideCargoInsuranceRepositoryFactory create(
      InsuranceModule module, Provider<ICargoInsuranceApi> cargoInsuranceApiProvider,
      Provider<InsuranceErrorFactory> errorFactoryProvider) {
    return new InsuranceModule_ProvideCargoInsuranceRepositoryFactory(module, cargoInsuranceApiProvider, errorFactoryProvider);
  }

  public static ICargoInsuranceRepository provideCargoInsuranceRepository(InsuranceModule instance,
      ICargoInsuranceApi cargoInsuranceApi, InsuranceErrorFactory errorFactory) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCargoInsuranceRepository(cargoInsuranceApi, errorFactory));
  }
}
