/*
 * Creates a ServiceSuiteViewModelFactory by pulling seven collaborators from their Providers and
 * passing them, in a fixed order, to ServiceSuiteUiModule.provideServiceSuiteViewModelFactory. The
 * component builds one instance through create and wraps it in a memoizing provider, so get
 * normally runs once per component. The static provide method is the shared path, and it also
 * rejects a null factory.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor;
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

public final class ServiceSuiteUiModule_ProvideServiceSuiteViewModelFactoryFactory
    implements Factory<ServiceSuiteViewModelFactory> {
  /**
   * The module whose provide method is called, held so that every get uses the same module object.
   */
  private final ServiceSuiteUiModule module;

  private final Provider<IServicesInformationInteractor> servicesInformationInteractorProvider;

  private final Provider<IServicesInteractor> servicesInteractorProvider;

  private final Provider<IAccountInteractor> accountsInteractorProvider;

  private final Provider<IRequestEcoSystemInteractor> requestsInteractorProvider;

  /**
   * Fed from the core API's CMS preferences in the component, though here it is typed only as
   * generic SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ICmsInteractor> cmsInteractorProvider;

  private final Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider;

  public ServiceSuiteUiModule_ProvideServiceSuiteViewModelFactoryFactory(
      ServiceSuiteUiModule module,
      Provider<IServicesInformationInteractor> servicesInformationInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountsInteractorProvider,
      Provider<IRequestEcoSystemInteractor> requestsInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ICmsInteractor> cmsInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider) {
    this.module = module;
    this.servicesInformationInteractorProvider = servicesInformationInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.requestsInteractorProvider = requestsInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cmsInteractorProvider = cmsInteractorProvider;
    this.locationPointsFilterInteractorProvider = locationPointsFilterInteractorProvider;
  }

  @Override
  public ServiceSuiteViewModelFactory get() {
    // Calls every provider's get in declaration order each time. Any upstream failure, such as a
    // NullPointerException from a component adapter returning null, therefore surfaces here before
    // the module method runs. The argument order must match the parameters of
    // provideServiceSuiteViewModelFactory, which are checked only by their types.
    return provideServiceSuiteViewModelFactory(module, servicesInformationInteractorProvider.get(), servicesInteractorProvider.get(), accountsInteractorProvider.get(), requestsInteractorProvider.get(), sharedPreferencesProvider.get(), cmsInteractorProvider.get(), locationPointsFilterInteractorProvider.get());
  }

  /**
   * Static entry point used by the component's initialize. It only stores the providers and
   * requests nothing from them.
   */
  public static ServiceSuiteUiModule_ProvideServiceSuiteViewModelFactoryFactory create(
      ServiceSuiteUiModule module,
      Provider<IServicesInformationInteractor> servicesInformationInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountsInteractorProvider,
      Provider<IRequestEcoSystemInteractor> requestsInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ICmsInteractor> cmsInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider) {
    return new ServiceSuiteUiModule_ProvideServiceSuiteViewModelFactoryFactory(module, servicesInformationInteractorProvider, servicesInteractorProvider, accountsInteractorProvider, requestsInteractorProvider, sharedPreferencesProvider, cmsInteractorProvider, locationPointsFilterInteractorProvider);
  }

  public static ServiceSuiteViewModelFactory provideServiceSuiteViewModelFactory(
      ServiceSuiteUiModule instance,
      IServicesInformationInteractor servicesInformationInteractor,
      IServicesInteractor servicesInteractor, IAccountInteractor accountsInteractor,
      IRequestEcoSystemInteractor requestsInteractor, SharedPreferences sharedPreferences,
      ICmsInteractor cmsInteractor,
      ILocationPointsFilterInteractor locationPointsFilterInteractor) {
    // Throws NullPointerException when the module returns null, so callers, including the memoized
    // provider in the component, never hold a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceSuiteViewModelFactory(servicesInformationInteractor, servicesInteractor, accountsInteractor, requestsInteractor, sharedPreferences, cmsInteractor, locationPointsFilterInteractor));
  }
}
