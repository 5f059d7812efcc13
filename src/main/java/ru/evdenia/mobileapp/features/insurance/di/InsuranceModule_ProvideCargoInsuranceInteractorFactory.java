/*
 * Adapts the module's provideCargoInsuranceInteractor method to a Dagger Factory: each get() takes
 * a repository from the given provider and asks the module for an interactor built on it. Nothing
 * is cached here, so every get() would call the module again. The component wraps this factory in
 * DoubleCheck to keep a single interactor.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.repository.ICargoInsuranceRepository;

public final class InsuranceModule_ProvideCargoInsuranceInteractorFactory implements Factory<ICargoInsuranceInteractor> {
  private final InsuranceModule module;

  private final Provider<ICargoInsuranceRepository> insuranceRepositoryProvider;

  public InsuranceModule_ProvideCargoInsuranceInteractorFactory(InsuranceModule module,
      Provider<ICargoInsuranceRepository> insuranceRepositoryProvider) {
    this.module = module;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public ICargoInsuranceInteractor get() {
    // The repository provider is resolved on every call, so that provider's own caching decides
    // whether interactors share one repository.
    return provideCargoInsuranceInteractor(module, insuranceRepositoryProvider.get());
  }

  public static InsuranceModule_ProvideCargoInsuranceInteractorFactory create(InsuranceModule module,
      Provider<ICargoInsuranceRepository> insuranceRepositoryProvider) {
    return new InsuranceModule_ProvideCargoInsuranceInteractorFactory(module, insuranceRepositoryProvider);
  }

  public static ICargoInsuranceInteractor provideCargoInsuranceInteractor(InsuranceModule instance,
      ICargoInsuranceRepository insuranceRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCargoInsuranceInteractor(insuranceRepository));
  }
}
