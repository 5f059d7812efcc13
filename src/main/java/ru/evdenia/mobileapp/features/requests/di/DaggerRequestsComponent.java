/*
 * Builds the requests feature's object graph from a RequestsModule and a CoreComponentApi. Builder
 * collects both and defaults the module. RequestsComponentImpl chains Retrofit from the core API
 * into the requests API, then the repository, then the interactor, which also takes the core error
 * factory. The API, repository and interactor are each created once per component and then reused.
 * Retrofit and the error factory are asked of CoreComponentApi whenever a cached value is first
 * built.
 */
package ru.evdenia.mobileapp.features.requests.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.model.data_source.remote.IRequestsApi;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class DaggerRequestsComponent {
  private DaggerRequestsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RequestsModule requestsModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder requestsModule(RequestsModule requestsModule) {
      // Null is rejected at once with a NullPointerException, so a null module can only mean this
      // setter was never called, a case build() covers.
      this.requestsModule = Preconditions.checkNotNull(requestsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public RequestsComponent build() {
      // The module is optional: when none was set, a RequestsModule is made with its no-argument
      // constructor.
      if (requestsModule == null) {
        this.requestsModule = new RequestsModule();
      }
      // CoreComponentApi has no default; build() throws IllegalStateException if coreComponentApi
      // was never called.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new RequestsComponentImpl(requestsModule, coreComponentApi);
    }
  }

  private static final class RequestsComponentImpl implements RequestsComponent {
    private final RequestsComponentImpl requestsComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IRequestsApi> provideRequestsApiProvider;

    private Provider<IRequestsRepository> provideRequestsRepositoryProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IRequestsInteractor> provideRequestsInteractorProvider;

    private RequestsComponentImpl(RequestsModule requestsModule,
        CoreComponentApi coreComponentApiParam) {

      initialize(requestsModule, coreComponentApiParam);

    }

    private void initialize(final RequestsModule requestsModule,
        final CoreComponentApi coreComponentApiParam) {
      // Assignment order matters because each factory captures the Provider references it is
      // given. If the API factory were created before provideManagerRetrofitProvider is assigned,
      // it would capture null and fail on its first get().
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      // DoubleCheck caches the first result: the first get() runs the factory, and later calls
      // return the same IRequestsApi, so Retrofit is read at most once for it per component.
      this.provideRequestsApiProvider = DoubleCheck.provider(RequestsModule_ProvideRequestsApiFactory.create(requestsModule, provideManagerRetrofitProvider));
      this.provideRequestsRepositoryProvider = DoubleCheck.provider(RequestsModule_ProvideRequestsRepositoryFactory.create(requestsModule, provideRequestsApiProvider));
      // Not wrapped in DoubleCheck, so each get() goes back to CoreComponentApi; any sharing of
      // the error factory is decided there.
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      // The interactor receives the cached repository, so provideRequestsRepository and the
      // interactor see the same repository instance.
      this.provideRequestsInteractorProvider = DoubleCheck.provider(RequestsModule_ProvideRequestsInteractorFactory.create(requestsModule, provideRequestsRepositoryProvider, provideCommonErrorFactoryProvider));
    }

    @Override
    public IRequestsInteractor provideRequestsInteractor() {
      // The first call builds the whole chain, Retrofit to API to repository to interactor, and
      // later calls return the cached interactor.
      return provideRequestsInteractorProvider.get();
    }

    @Override
    public IRequestsRepository provideRequestsRepository() {
      return provideRequestsRepositoryProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // A null from the core component is turned into a NullPointerException here rather than
        // being passed down to the API factory.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }
  }
}
