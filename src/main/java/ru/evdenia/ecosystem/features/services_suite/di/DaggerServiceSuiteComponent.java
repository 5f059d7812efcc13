/*
 * Builds the services suite graph from a module and three upstream APIs, then exposes two
 * interactors. A private implementation wires every provider in one initialize pass. The mock data
 * and CMS interactor feed a cached repository, which feeds a cached services information
 * interactor. The requests repository and common error factory feed a cached request interactor.
 * Upstream values are fetched lazily through small adapter providers, so nothing is created until
 * one of the two provide methods is first called.
 */
package ru.evdenia.ecosystem.features.services_suite.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor;
import ru.evdenia.ecosystem.features.services_suite.repository.IServicesInformationRepository;
import ru.evdenia.ecosystem.features.services_suite.repository.MockServicesData;
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class DaggerServiceSuiteComponent {
  private DaggerServiceSuiteComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds arguments until build; each setter rejects null immediately with NullPointerException
   * and overwrites any earlier value.
   */
  public static final class Builder {
    private ServiceSuiteModule serviceSuiteModule;

    private RequestsComponentApi requestsComponentApi;

    private CoreComponentApi coreComponentApi;

    private CmsComponentApi cmsComponentApi;

    private Builder() {
    }

    public Builder serviceSuiteModule(ServiceSuiteModule serviceSuiteModule) {
      this.serviceSuiteModule = Preconditions.checkNotNull(serviceSuiteModule);
      return this;
    }

    public Builder requestsComponentApi(RequestsComponentApi requestsComponentApi) {
      this.requestsComponentApi = Preconditions.checkNotNull(requestsComponentApi);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder cmsComponentApi(CmsComponentApi cmsComponentApi) {
      this.cmsComponentApi = Preconditions.checkNotNull(cmsComponentApi);
      return this;
    }

    /**
     * The module is optional and defaulted here. The three APIs are required, and the first
     * missing one stops the build with an IllegalStateException naming its class. Each build
     * creates a component with its own caches.
     */
    public ServiceSuiteComponent build() {
      if (serviceSuiteModule == null) {
        this.serviceSuiteModule = new ServiceSuiteModule();
      }
      Preconditions.checkBuilderRequirement(requestsComponentApi, RequestsComponentApi.class);
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(cmsComponentApi, CmsComponentApi.class);
      return new ServiceSuiteComponentImpl(serviceSuiteModule, requestsComponentApi, coreComponentApi, cmsComponentApi);
    }
  }

  private static final class ServiceSuiteComponentImpl implements ServiceSuiteComponent {
    private final ServiceSuiteComponentImpl serviceSuiteComponentImpl = this;

    /**
     * Cached through DoubleCheck in initialize, so the repository receives one MockServicesData
     * for the life of this component.
     */
    private Provider<MockServicesData> provideMockServicesDataProvider;

    private Provider<ICmsInteractor> provideCmsInteractorProvider;

    private Provider<IServicesInformationRepository> provideServicesInformationRepositoryProvider;

    private Provider<IServicesInformationInteractor> provideServicesInformationInteractorProvider;

    /**
     * This provider and the error factory provider below are uncached adapters: each get asks the
     * upstream API again. They are read only when the cached request interactor is first built.
     */
    private Provider<IRequestsRepository> provideRequestsRepositoryProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IRequestEcoSystemInteractor> provideRequestEcoSystemInteractorProvider;

    private ServiceSuiteComponentImpl(ServiceSuiteModule serviceSuiteModuleParam,
        RequestsComponentApi requestsComponentApiParam, CoreComponentApi coreComponentApiParam,
        CmsComponentApi cmsComponentApiParam) {

      initialize(serviceSuiteModuleParam, requestsComponentApiParam, coreComponentApiParam, cmsComponentApiParam);

    }

    private void initialize(final ServiceSuiteModule serviceSuiteModuleParam,
        final RequestsComponentApi requestsComponentApiParam,
        final CoreComponentApi coreComponentApiParam, final CmsComponentApi cmsComponentApiParam) {
      // Order matters here: each provider is assigned before the line that passes it onward.
      // Moving the repository line above the mock data line, for example, would pass a null
      // provider that fails on first use.
      this.provideMockServicesDataProvider = DoubleCheck.provider(ServiceSuiteModule_ProvideMockServicesDataFactory.create(serviceSuiteModuleParam));
      this.provideCmsInteractorProvider = new ProvideCmsInteractorProvider(cmsComponentApiParam);
      // The repository is built once, from the single mock data instance and the CMS interactor
      // read from CmsComponentApi at that moment.
      this.provideServicesInformationRepositoryProvider = DoubleCheck.provider(ServiceSuiteModule_ProvideServicesInformationRepositoryFactory.create(serviceSuiteModuleParam, provideMockServicesDataProvider, provideCmsInteractorProvider));
      this.provideServicesInformationInteractorProvider = DoubleCheck.provider(ServiceSuiteModule_ProvideServicesInformationInteractorFactory.create(serviceSuiteModuleParam, provideServicesInformationRepositoryProvider));
      this.provideRequestsRepositoryProvider = new ProvideRequestsRepositoryProvider(requestsComponentApiParam);
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      // Example: the first provideRequestEcoSystemInteractor call triggers one requests repository
      // lookup and one error factory lookup; a second call returns the same interactor with no
      // further lookups.
      this.provideRequestEcoSystemInteractorProvider = DoubleCheck.provider(ServiceSuiteModule_ProvideRequestEcoSystemInteractorFactory.create(serviceSuiteModuleParam, provideRequestsRepositoryProvider, provideCommonErrorFactoryProvider));
    }

    /**
     * Returns the same instance on every call for this component, building the repository chain on
     * first use.
     */
    @Override
    public IServicesInformationInteractor provideServicesInteractor() {
      return provideServicesInformationInteractorProvider.get();
    }

    @Override
    public IRequestEcoSystemInteractor provideRequestEcoSystemInteractor() {
      return provideRequestEcoSystemInteractorProvider.get();
    }

    /**
     * This adapter and the two below each turn an upstream API method into a Provider, and each
     * throws NullPointerException if the API returns null.
     */
    private static final class ProvideCmsInteractorProvider implements Provider<ICmsInteractor> {
      private final CmsComponentApi cmsComponentApi;

      ProvideCmsInteractorProvider(CmsComponentApi cmsComponentApi) {
        this.cmsComponentApi = cmsComponentApi;
      }

      @Override
      public ICmsInteractor get() {
        return Preconditions.checkNotNullFromComponent(cmsComponentApi.provideCmsInteractor());
      }
    }

    private static final class ProvideRequestsRepositoryProvider implements Provider<IRequestsRepository> {
      private final RequestsComponentApi requestsComponentApi;

      ProvideRequestsRepositoryProvider(RequestsComponentApi requestsComponentApi) {
        this.requestsComponentApi = requestsComponentApi;
      }

      @Override
      public IRequestsRepository get() {
        return Preconditions.checkNotNullFromComponent(requestsComponentApi.provideRequestsRepository());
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
