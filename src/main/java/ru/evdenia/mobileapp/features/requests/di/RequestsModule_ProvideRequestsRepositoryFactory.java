/*
 * Builds an IRequestsRepository by passing an IRequestsApi from a Provider to
 * RequestsModule.provideRequestsRepository. Each get() fetches the API and calls the module again.
 * The static helper does the same with a ready API. Single-instance reuse comes from the component
 * wrapping this factory in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.requests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.requests.model.data_source.remote.IRequestsApi;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class RequestsModule_ProvideRequestsRepositoryFactory implements Factory<IRequestsRepository> {
  private final RequestsModule module;

  private final Provider<IRequestsApi> requestsApiProvider;

  public RequestsModule_ProvideRequestsRepositoryFactory(RequestsModule module,
      Provider<IRequestsApi> requestsApiProvider) {
    this.module = module;
    this.requestsApiProvider = requestsApiProvider;
  }

  @Override
  public IRequestsRepository get() {
    // The API is requested only when a repository is requested, so nothing network-related is
    // built just by creating this factory.
    return provideRequestsRepository(module, requestsApiProvider.get());
  }

  public static RequestsModule_ProvideRequestsRepositoryFactory create(RequestsModule module,
      Provider<IRequestsApi> requestsApiProvider) {
    return new RequestsModule_ProvideRequestsRepositoryFactory(module, requestsApiProvider);
  }

  public static IRequestsRepository provideRequestsRepository(RequestsModule instance,
      IRequestsApi requestsApi) {
    // The module's result is null-checked, and a null becomes a NullPointerException at this point
    // instead of reaching the interactor factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestsRepository(requestsApi));
  }
}
