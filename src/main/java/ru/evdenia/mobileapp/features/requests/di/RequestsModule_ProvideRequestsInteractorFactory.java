/*
 * Builds an IRequestsInteractor from a repository and a common error factory by calling
 * RequestsModule.provideRequestsInteractor. get() pulls both dependencies from their Providers on
 * each call. The static provideRequestsInteractor lets callers pass ready values and skip the
 * Providers. Caching is left to whoever wraps this factory.
 */
package ru.evdenia.mobileapp.features.requests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class RequestsModule_ProvideRequestsInteractorFactory implements Factory<IRequestsInteractor> {
  private final RequestsModule module;

  private final Provider<IRequestsRepository> requestsRepositoryProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public RequestsModule_ProvideRequestsInteractorFactory(RequestsModule module,
      Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IRequestsInteractor get() {
    // Java evaluates arguments left to right, so the repository is fetched before the error
    // factory. If the repository Provider throws, the error factory Provider is never asked.
    return provideRequestsInteractor(module, requestsRepositoryProvider.get(), errorFactoryProvider.get());
  }

  public static RequestsModule_ProvideRequestsInteractorFactory create(RequestsModule module,
      Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new RequestsModule_ProvideRequestsInteractorFactory(module, requestsRepositoryProvider, errorFactoryProvider);
  }

  public static IRequestsInteractor provideRequestsInteractor(RequestsModule instance,
      IRequestsRepository requestsRepository, ICommonErrorFactory errorFactory) {
    // A null from the module is turned into a NullPointerException, so callers never get a null
    // interactor from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestsInteractor(requestsRepository, errorFactory));
  }
}
