/*
 * Produces an IServicesRepository by calling ServicesModule.provideServicesRepository with an API
 * and an error factory, each taken from its own provider. Each get resolves both dependencies and
 * calls the module again. In the services component the API provider is memoized, but the error
 * factory provider asks the core API on each call.
 */
package ru.evdenia.mobileapp.features.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.services.model.data_source.remote.IServicesApi;
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository;

public final class ServicesModule_ProvideServicesRepositoryFactory implements Factory<IServicesRepository> {
  private final ServicesModule module;

  private final Provider<IServicesApi> servicesApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public ServicesModule_ProvideServicesRepositoryFactory(ServicesModule module,
      Provider<IServicesApi> servicesApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.servicesApiProvider = servicesApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IServicesRepository get() {
    // The API is resolved before the error factory, so when both would fail, the API's exception
    // is the one thrown.
    return provideServicesRepository(module, servicesApiProvider.get(), errorFactoryProvider.get());
  }

  public static ServicesModule_ProvideServicesRepositoryFactory create(ServicesModule module,
      Provider<IServicesApi> servicesApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    // Static creation keeps the module and provider references. Nothing is resolved until get is
    // called.
    return new ServicesModule_ProvideServicesRepositoryFactory(module, servicesApiProvider, errorFactoryProvider);
  }

  public static IServicesRepository provideServicesRepository(ServicesModule instance,
      IServicesApi servicesApi, ICommonErrorFactory errorFactory) {
    // If the module returns null, NullPointerException is thrown instead of a null repository
    // reaching the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesRepository(servicesApi, errorFactory));
  }
}
