/*
 * Adapts the module's provideOsagoInsuranceInteractor method to a Dagger Factory: each get() takes
 * a repository from the given provider and asks the module for an interactor built on it. Nothing
 * is cached here, so repeated get() calls would reach the module each time. The component wraps
 * this factory in DoubleCheck to keep a single interactor.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.repository.IOsagoInsuranceRepository;

public final class InsuranceModule_ProvideOsagoInsuranceInteractorFactory implements Factory<IOsagoInsuranceInteractor> {
  private final InsuranceModule module;

  private final Provider<IOsagoInsuranceRepository> insuranceRepositoryProvider;

  public InsuranceModule_ProvideOsagoInsuranceInteractorFactory(InsuranceModule module,
      Provider<IOsagoInsuranceRepository> insuranceRepositoryProvider) {
    this.module = module;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public IOsagoInsuranceInteractor get() {
    // The repository provider is resolved on every call, so that provider's own caching decides
    // whether interactors share one repository.
    return provideOsagoInsuranceInteractor(module, insuranceRepositoryProvider.get());
  }

  public static InsuranceModule_ProvideOsagoInsuranceInteractorFactory create(
      InsuranceModule module, Provider<IOsagoInsuranceRepository> insuranceRepositoryProvider) {
    return new InsuranceModule_ProvideOsagoInsuranceInteractorFactory(module, insuranceRepositoryProvider);
  }

  public static IOsagoInsuranceInteractor provideOsagoInsuranceInteractor(InsuranceModule instance,
      IOsagoInsuranceRepository insuranceRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOsagoInsuranceInteractor(insuranceRepository));
  }
}
