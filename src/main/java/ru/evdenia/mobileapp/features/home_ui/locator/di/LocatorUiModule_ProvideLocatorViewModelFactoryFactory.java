/*
 * Supplies a LocatorViewModelFactory by calling the module's provideLocatorViewModelFactory with
 * twelve dependencies. Each dependency is resolved from its own Provider. get resolves all twelve
 * and calls the module. The static provideLocatorViewModelFactory does the same work for arguments
 * that are already resolved, and it rejects a null result. create and the constructor only store
 * the module and providers.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor;
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor;
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

public final class LocatorUiModule_ProvideLocatorViewModelFactoryFactory implements Factory<LocatorViewModelFactory> {
  /**
   * The module instance whose provideLocatorViewModelFactory method builds the result. This class
   * adds no logic beyond resolving the arguments.
   */
  private final LocatorUiModule module;
  /**
   * The twelve providers below are resolved in the same order as the module method's parameters.
   */
  private final Provider<IMapSettingsUiInteractor> mapSettingsUiInteractorProvider;
  private final Provider<ILocationPointsInteractor> locationPointsInteractorProvider;
  private final Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider;
  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;
  private final Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider;
  private final Provider<IAccountInteractor> accountInteractorProvider;
  private final Provider<IMapPointCardUiInteractor> mapPointCardUiInteractorProvider;
  private final Provider<IServicesInteractor> servicesInteractorProvider;
  private final Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider;
  private final Provider<IPaymentsInteractor> paymentsInteractorProvider;
  private final Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider;
  private final Provider<ILocatorPreferences> locatorPreferencesProvider;

  /**
   * Only stores references; no provider is resolved until get is called.
   */
  public LocatorUiModule_ProvideLocatorViewModelFactoryFactory(LocatorUiModule module, Provider<IMapSettingsUiInteractor> mapSettingsUiInteractorProvider, Provider<ILocationPointsInteractor> locationPointsInteractorProvider, Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider, Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider, Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IMapPointCardUiInteractor> mapPointCardUiInteractorProvider, Provider<IServicesInteractor> servicesInteractorProvider, Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider, Provider<IPaymentsInteractor> paymentsInteractorProvider, Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider, Provider<ILocatorPreferences> locatorPreferencesProvider) {
    this.module = module;
    this.mapSettingsUiInteractorProvider = mapSettingsUiInteractorProvider;
    this.locationPointsInteractorProvider = locationPointsInteractorProvider;
    this.locationPointsFilterInteractorProvider = locationPointsFilterInteractorProvider;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
    this.geoObjectsInteractorProvider = geoObjectsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.mapPointCardUiInteractorProvider = mapPointCardUiInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.activePaymentsInteractorProvider = activePaymentsInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.transactionsInteractorProvider = transactionsInteractorProvider;
    this.locatorPreferencesProvider = locatorPreferencesProvider;
  }

  @Override
  public LocatorViewModelFactory get() {
    // Every call resolves all twelve providers and calls the module again. No result is kept here,
    // so any reuse of the factory has to come from how the binding is scoped.
    return provideLocatorViewModelFactory(module, mapSettingsUiInteractorProvider.get(), locationPointsInteractorProvider.get(), locationPointsFilterInteractorProvider.get(), employeeCardsInteractorProvider.get(), geoObjectsInteractorProvider.get(), accountInteractorProvider.get(), mapPointCardUiInteractorProvider.get(), servicesInteractorProvider.get(), activePaymentsInteractorProvider.get(), paymentsInteractorProvider.get(), transactionsInteractorProvider.get(), locatorPreferencesProvider.get());
  }

  /**
   * Same as calling the constructor; it returns the concrete type rather than the Factory
   * interface.
   */
  public static LocatorUiModule_ProvideLocatorViewModelFactoryFactory create(LocatorUiModule module, Provider<IMapSettingsUiInteractor> mapSettingsUiInteractorProvider, Provider<ILocationPointsInteractor> locationPointsInteractorProvider, Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider, Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider, Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IMapPointCardUiInteractor> mapPointCardUiInteractorProvider, Provider<IServicesInteractor> servicesInteractorProvider, Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider, Provider<IPaymentsInteractor> paymentsInteractorProvider, Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider, Provider<ILocatorPreferences> locatorPreferencesProvider) {
    return new LocatorUiModule_ProvideLocatorViewModelFactoryFactory(module, mapSettingsUiInteractorProvider, locationPointsInteractorProvider, locationPointsFilterInteractorProvider, employeeCardsInteractorProvider, geoObjectsInteractorProvider, accountInteractorProvider, mapPointCardUiInteractorProvider, servicesInteractorProvider, activePaymentsInteractorProvider, paymentsInteractorProvider, transactionsInteractorProvider, locatorPreferencesProvider);
  }

  /**
   * The arguments must be given in the module method's parameter order; this method does no lookup
   * of its own.
   */
  public static LocatorViewModelFactory provideLocatorViewModelFactory(LocatorUiModule instance, IMapSettingsUiInteractor mapSettingsUiInteractor, ILocationPointsInteractor locationPointsInteractor, ILocationPointsFilterInteractor locationPointsFilterInteractor, IEmployeeCardsInteractor employeeCardsInteractor, IGeoObjectsInteractor geoObjectsInteractor, IAccountInteractor accountInteractor, IMapPointCardUiInteractor mapPointCardUiInteractor, IServicesInteractor servicesInteractor, IActivePaymentsInteractor activePaymentsInteractor, IPaymentsInteractor paymentsInteractor, IEmployeeTransactionsInteractor transactionsInteractor, ILocatorPreferences locatorPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null factory reaches a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideLocatorViewModelFactory(mapSettingsUiInteractor, locationPointsInteractor, locationPointsFilterInteractor, employeeCardsInteractor, geoObjectsInteractor, accountInteractor, mapPointCardUiInteractor, servicesInteractor, activePaymentsInteractor, paymentsInteractor, transactionsInteractor, locatorPreferences));
  }
}
