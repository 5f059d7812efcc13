/*
 * Provider form of the module's provideServicesInformationInteractor: each get reads a repository
 * from the stored provider and passes it to the module, caching nothing itself. In the services
 * suite component this factory sits behind DoubleCheck and its repository provider is cached too,
 * so both objects are made once per component.
 */
package ru.evdenia.ecosystem.features.services_suite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor;
import ru.evdenia.ecosystem.features.services_suite.repository.IServicesInformationRepository;

public final class ServiceSuiteModule_ProvideServicesInformationInteractorFactory implements Factory<IServicesInformationInteractor> {
  private final ServiceSuiteModule module;

  private final Provider<IServicesInformationRepository> servicesInformationRepositoryProvider;

  public ServiceSuiteModule_ProvideServicesInformationInteractorFactory(ServiceSuiteModule module,
      Provider<IServicesInformationRepository> servicesInformationRepositoryProvider) {
    this.module = module;
    this.servicesInformationRepositoryProvider = servicesInformationRepositoryProvider;
  }

  @Override
  public IServicesInformationInteractor get() {
    // With an uncached repository provider, two gets could receive different repositories; the
    // result depends entirely on what that provider returns.
    return provideServicesInformationInteractor(module, servicesInformationRepositoryProvider.get());
  }

  public static ServiceSuiteModule_ProvideServicesInformationInteractorFactory create(
      ServiceSuiteModule module,
      Provider<IServicesInformationRepository> servicesInformationRepositoryProvider) {
    return new ServiceSuiteModule_ProvideServicesInformationInteractorFactory(module, servicesInformationRepositoryProvider);
  }

  public static IServicesInformationInteractor provideServicesInformationInteractor(
      ServiceSuiteModule instance,
      IServicesInformationRepository servicesInformationRepository) {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesInformationInteractor(servicesInformationRepository));
  }
}
