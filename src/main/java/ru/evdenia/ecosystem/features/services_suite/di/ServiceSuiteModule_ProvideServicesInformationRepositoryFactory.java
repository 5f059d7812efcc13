/*
 * Supplies an IServicesInformationRepository by passing a MockServicesData and an ICmsInteractor,
 * each pulled from its Provider, to ServiceSuiteModule.provideServicesInformationRepository.
 * Callers build the factory through create and then call get. Both get and outside callers go
 * through the static provide method, which rejects a null result.
 */
package ru.evdenia.ecosystem.features.services_suite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.repository.IServicesInformationRepository;
import ru.evdenia.ecosystem.features.services_suite.repository.MockServicesData;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;

public final class ServiceSuiteModule_ProvideServicesInformationRepositoryFactory
    implements Factory<IServicesInformationRepository> {
  private final ServiceSuiteModule module;

  private final Provider<MockServicesData> servicesDataProvider;

  private final Provider<ICmsInteractor> cmsInteractorProvider;

  public ServiceSuiteModule_ProvideServicesInformationRepositoryFactory(
      ServiceSuiteModule module, Provider<MockServicesData> servicesDataProvider,
      Provider<ICmsInteractor> cmsInteractorProvider) {
    this.module = module;
    this.servicesDataProvider = servicesDataProvider;
    this.cmsInteractorProvider = cmsInteractorProvider;
  }

  @Override
  public IServicesInformationRepository get() {
    // Both providers are queried on every call and nothing is cached here. Whether repeated get
    // calls share one repository therefore depends on the module method and on any scoping wrapped
    // around this factory.
    return provideServicesInformationRepository(module, servicesDataProvider.get(), cmsInteractorProvider.get());
  }

  public static ServiceSuiteModule_ProvideServicesInformationRepositoryFactory create(
      ServiceSuiteModule module, Provider<MockServicesData> servicesDataProvider,
      Provider<ICmsInteractor> cmsInteractorProvider) {
    return new ServiceSuiteModule_ProvideServicesInformationRepositoryFactory(module, servicesDataProvider, cmsInteractorProvider);
  }

  public static IServicesInformationRepository provideServicesInformationRepository(
      ServiceSuiteModule instance, MockServicesData servicesData,
      ICmsInteractor cmsInteractor) {
    // Throws NullPointerException if the module method returns null, so a repository obtained
    // through this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesInformationRepository(servicesData, cmsInteractor));
  }
}
