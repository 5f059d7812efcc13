/*
 * Adapts InsuranceUiModule.provideInsuranceViewModelFactory to Dagger's Factory interface. An
 * instance holds the module and five interactor providers; each get() resolves all five providers
 * and passes the results to the static helper, which calls the module method and rejects a null
 * result. It caches nothing, so every get() builds a new factory unless a caller such as
 * DoubleCheck memoizes it.
 */
package ru.evdenia.mobileapp.features.insurance_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InsuranceUiModule_ProvideInsuranceViewModelFactoryFactory implements Factory<InsuranceViewModelFactory> {
  private final InsuranceUiModule module;

  private final Provider<ICargoInsuranceInteractor> cargoInsuranceInteractorProvider;

  private final Provider<IOsagoInsuranceInteractor> osagoInsuranceInteractorProvider;

  private final Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IServicesInteractor> servicesInteractorProvider;

  public InsuranceUiModule_ProvideInsuranceViewModelFactoryFactory(InsuranceUiModule module,
      Provider<ICargoInsuranceInteractor> cargoInsuranceInteractorProvider,
      Provider<IOsagoInsuranceInteractor> osagoInsuranceInteractorProvider,
      Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider) {
    this.module = module;
    this.cargoInsuranceInteractorProvider = cargoInsuranceInteractorProvider;
    this.osagoInsuranceInteractorProvider = osagoInsuranceInteractorProvider;
    this.geoObjectsInteractorProvider = geoObjectsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
  }

  // Providers are resolved in argument order: cargo, OSAGO, geo objects, account, services. If one
  // throws, the later ones are not called and no factory is built.
  @Override
  public InsuranceViewModelFactory get() {
    return provideInsuranceViewModelFactory(module, cargoInsuranceInteractorProvider.get(), osagoInsuranceInteractorProvider.get(), geoObjectsInteractorProvider.get(), accountInteractorProvider.get(), servicesInteractorProvider.get());
  }

  // Static counterpart of the constructor; the component uses it before wrapping the result in
  // DoubleCheck.
  public static InsuranceUiModule_ProvideInsuranceViewModelFactoryFactory create(
      InsuranceUiModule module,
      Provider<ICargoInsuranceInteractor> cargoInsuranceInteractorProvider,
      Provider<IOsagoInsuranceInteractor> osagoInsuranceInteractorProvider,
      Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider) {
    return new InsuranceUiModule_ProvideInsuranceViewModelFactoryFactory(module, cargoInsuranceInteractorProvider, osagoInsuranceInteractorProvider, geoObjectsInteractorProvider, accountInteractorProvider, servicesInteractorProvider);
  }

  // Usable without providers when the interactors are already at hand. checkNotNullFromProvides
  // throws NullPointerException if the module method returns null, so callers never receive a null
  // InsuranceViewModelFactory.
  public static InsuranceViewModelFactory provideInsuranceViewModelFactory(
      InsuranceUiModule instance, ICargoInsuranceInteractor cargoInsuranceInteractor,
      IOsagoInsuranceInteractor osagoInsuranceInteractor,
      IGeoObjectsInteractor geoObjectsInteractor, IAccountInteractor accountInteractor,
      IServicesInteractor servicesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceViewModelFactory(cargoInsuranceInteractor, osagoInsuranceInteractor, geoObjectsInteractor, accountInteractor, servicesInteractor));
  }
}
