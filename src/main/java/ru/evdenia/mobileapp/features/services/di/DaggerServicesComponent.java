/*
 * Builds the services feature's object graph and exposes only its interactor. The Builder takes an
 * optional ServicesModule and a required CoreComponentApi, then the component wires providers in a
 * chain: Retrofit to API, then API plus common error factory to repository, then repository to
 * interactor. Retrofit and the error factory are asked of the core API each time they are needed.
 * The API, repository and interactor are each wrapped in DoubleCheck, so one component instance
 * creates each of them at most once and reuses it.
 */
package ru.evdenia.mobileapp.features.services.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.services.model.data_source.remote.IServicesApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository;

public final class DaggerServicesComponent {
  private DaggerServicesComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builders share no settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServicesModule servicesModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      // A null module fails here with NullPointerException, before build is reached.
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a new ServicesModule. The core API is required, so
     * build throws IllegalStateException naming CoreComponentApi if it was never set.
     */
    public ServicesComponent build() {
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new ServicesComponentImpl(servicesModule, coreComponentApi);
    }
  }

  private static final class ServicesComponentImpl implements ServicesComponent {
    private final ServicesComponentImpl servicesComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IServicesApi> provideServicesApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IServicesRepository> provideServicesRepositoryProvider;

    private Provider<IServicesInteractor> provideServicesInteractorProvider;

    private ServicesComponentImpl(ServicesModule servicesModuleParam,
        CoreComponentApi coreComponentApiParam) {

      initialize(servicesModuleParam, coreComponentApiParam);

    }

    /**
     * Each provider is made from providers assigned above it, so the order matters. Moving a line
     * up would hand a still-null provider to a factory.
     */
    private void initialize(final ServicesModule servicesModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideServicesApiProvider = DoubleCheck.provider(ServicesModule_ProvideServicesApiFactory.create(servicesModuleParam, provideManagerRetrofitProvider));
      // This provider is not wrapped in DoubleCheck, so each get asks the core API again.
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideServicesRepositoryProvider = DoubleCheck.provider(ServicesModule_ProvideServicesRepositoryFactory.create(servicesModuleParam, provideServicesApiProvider, provideCommonErrorFactoryProvider));
      this.provideServicesInteractorProvider = DoubleCheck.provider(ServicesModule_ProvideServicesInteractorFactory.create(servicesModuleParam, provideServicesRepositoryProvider));
    }

    @Override
    public IServicesInteractor provideServicesInteractor() {
      // The first call builds the interactor, which also builds the repository and the API through
      // their providers. Later calls return that same cached interactor.
      return provideServicesInteractorProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // If the core API returns null here, this throws NullPointerException instead of passing
        // null on to the API factory.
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
