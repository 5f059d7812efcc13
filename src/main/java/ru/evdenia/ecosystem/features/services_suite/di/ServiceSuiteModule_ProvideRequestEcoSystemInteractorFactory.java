/*
 * Turns the module's provideRequestEcoSystemInteractor into a Provider that resolves its two
 * inputs at call time. get pulls a requests repository and then an error factory from the stored
 * providers and passes both to the module. Nothing is cached here, so each get yields whatever the
 * module returns for that pair.
 */
package ru.evdenia.ecosystem.features.services_suite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class ServiceSuiteModule_ProvideRequestEcoSystemInteractorFactory implements Factory<IRequestEcoSystemInteractor> {
  private final ServiceSuiteModule module;

  private final Provider<IRequestsRepository> requestsRepositoryProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public ServiceSuiteModule_ProvideRequestEcoSystemInteractorFactory(ServiceSuiteModule module,
      Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IRequestEcoSystemInteractor get() {
    // Both providers are read on every call; if the repository provider throws, the error factory
    // is never asked.
    return provideRequestEcoSystemInteractor(module, requestsRepositoryProvider.get(), errorFactoryProvider.get());
  }

  public static ServiceSuiteModule_ProvideRequestEcoSystemInteractorFactory create(
      ServiceSuiteModule module, Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new ServiceSuiteModule_ProvideRequestEcoSystemInteractorFactory(module, requestsRepositoryProvider, errorFactoryProvider);
  }

  /**
   * A null from the module throws NullPointerException here rather than reaching the caller.
   */
  public static IRequestEcoSystemInteractor provideRequestEcoSystemInteractor(
      ServiceSuiteModule instance, IRequestsRepository requestsRepository,
      ICommonErrorFactory errorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestEcoSystemInteractor(requestsRepository, errorFactory));
  }
}
