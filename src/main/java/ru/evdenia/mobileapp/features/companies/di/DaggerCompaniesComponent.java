/*
 * Builds the companies feature's object graph. A Builder takes a required CoreComponentApi and an
 * optional CompaniesModule, and build() creates CompaniesComponentImpl, whose initialize wires
 * providers in dependency order. Retrofit clients and the common error factory come from the core
 * component through small adapter providers. APIs, repositories and interactors come from module
 * factories wrapped in DoubleCheck, so each is made on the first request and the same instance is
 * reused for the life of this component. The three public methods hand out the companies
 * interactor, the manager bills interactor and the companies API, building their chains lazily on
 * the first call.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor;
import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi;
import ru.evdenia.mobileapp.features.companies.model.data_source.ILogPaymentApi;
import ru.evdenia.mobileapp.features.companies.model.data_source.IManagerBillsApi;
import ru.evdenia.mobileapp.features.companies.model.repository.ICompaniesRepository;
import ru.evdenia.mobileapp.features.companies.model.repository.IManagerBillsRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCompaniesComponent {
  private DaggerCompaniesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class CompaniesComponentImpl implements CompaniesComponent {
    private final CompaniesComponentImpl companiesComponentImpl = this;

    /**
     * Not memoized here: each get() asks the core component again. Both the companies API and the
     * manager bills API are built from it, so both talk through the same manager Retrofit client.
     */
    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<ICompaniesApi> provideCompaniesApiProvider;

    /**
     * Shared by both repositories, so companies and manager bills errors are mapped by one
     * factory.
     */
    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<ICompaniesRepository> provideCompaniesRepositoryProvider;

    private Provider<ICompaniesInteractor> provideCompaniesInteractorProvider;

    private Provider<IManagerBillsApi> provideManagerBillsApiProvider;

    /**
     * Only the log payment API uses this client, which keeps that API apart from the manager
     * Retrofit used by the other two APIs.
     */
    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<ILogPaymentApi> provideLogPaymentApiProvider;

    private Provider<IManagerBillsRepository> provideManagerBillsRepositoryProvider;

    private Provider<IManagerBillsInteractor> provideManagerBillsInteractorProvider;

    private CompaniesComponentImpl(CompaniesModule companiesModuleParam,
        CoreComponentApi coreComponentApiParam) {

      // All wiring happens in initialize, so a component is fully connected before any provide
      // method can run.
      initialize(companiesModuleParam, coreComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompaniesModule companiesModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Assignment order matters. Each create call captures the provider reference held at that
      // moment, so a dependency must be assigned before any factory that uses it. Moving the
      // repository line above the companies API line, for example, would hand the factory a null
      // provider, and the first get() would then fail.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      // DoubleCheck memoizes the factory: the first get() builds the API from the manager
      // Retrofit, and every later get() returns that same object.
      this.provideCompaniesApiProvider = DoubleCheck.provider(CompaniesModule_ProvideCompaniesApiFactory.create(companiesModuleParam, provideManagerRetrofitProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideCompaniesRepositoryProvider = DoubleCheck.provider(CompaniesModule_ProvideCompaniesRepositoryFactory.create(companiesModuleParam, provideCompaniesApiProvider, provideCommonErrorFactoryProvider));
      this.provideCompaniesInteractorProvider = DoubleCheck.provider(CompaniesModule_ProvideCompaniesInteractorFactory.create(companiesModuleParam, provideCompaniesRepositoryProvider));
      this.provideManagerBillsApiProvider = DoubleCheck.provider(CompaniesModule_ProvideManagerBillsApiFactory.create(companiesModuleParam, provideManagerRetrofitProvider));
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApiParam);
      this.provideLogPaymentApiProvider = DoubleCheck.provider(CompaniesModule_ProvideLogPaymentApiFactory.create(companiesModuleParam, provideEmployeeRetrofitProvider));
      // This repository draws on two Retrofit clients: the manager bills API rides on the manager
      // client, and the log payment API rides on the employee client. It also uses the shared
      // error factory.
      this.provideManagerBillsRepositoryProvider = DoubleCheck.provider(CompaniesModule_ProvideManagerBillsRepositoryFactory.create(companiesModuleParam, provideManagerBillsApiProvider, provideLogPaymentApiProvider, provideCommonErrorFactoryProvider));
      this.provideManagerBillsInteractorProvider = DoubleCheck.provider(CompaniesModule_ProvideManagerBillsInteractorFactory.create(companiesModuleParam, provideManagerBillsRepositoryProvider));
    }

    @Override
    public ICompaniesInteractor provideCompaniesInteractor() {
      // On the first call this builds the repository, the companies API and the Retrofit lookup in
      // turn. Later calls return the cached interactor.
      return provideCompaniesInteractorProvider.get();
    }

    @Override
    public IManagerBillsInteractor provideManagerBillsInteractor() {
      // On the first call this pulls in both the manager bills API and the log payment API, so
      // both core Retrofit clients must be available.
      return provideManagerBillsInteractorProvider.get();
    }

    @Override
    public ICompaniesApi provideCompaniesApi() {
      // Returns the same memoized API instance that the companies repository was built with.
      return provideCompaniesApiProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // Fails fast with a NullPointerException if the core component returns null, so the
        // failure points at the core boundary and not at a later API call.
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

    private static final class ProvideEmployeeRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideEmployeeRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideEmployeeRetrofit());
      }
    }
  }

  public static final class Builder {
    private CompaniesModule companiesModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder companiesModule(CompaniesModule companiesModule) {
      // A null module is rejected here, at the call, instead of being silently replaced by the
      // default in build().
      this.companiesModule = Preconditions.checkNotNull(companiesModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public CompaniesComponent build() {
      // The module is optional. Without one, a default no-argument CompaniesModule is used.
      if (companiesModule == null) {
        this.companiesModule = new CompaniesModule();
      }
      // The core component is mandatory. If coreComponentApi(...) was never called, this throws
      // IllegalStateException naming CoreComponentApi.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new CompaniesComponentImpl(companiesModule, coreComponentApi);
    }
  }
}
