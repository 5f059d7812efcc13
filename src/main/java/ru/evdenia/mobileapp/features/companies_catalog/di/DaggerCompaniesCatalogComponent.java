/*
 * Builds the companies catalog feature's object graph. A Builder takes a required CoreComponentApi
 * and an optional CompaniesCatalogModule, and build() creates CompaniesCatalogComponentImpl, which
 * wires two parallel chains in initialize: companies catalog and address catalog, each going API,
 * then repository, then interactor. Both APIs sit on the PetrolPay Retrofit and both repositories
 * share the common error factory, with those two taken from the core component through adapter
 * providers. Every API, repository and interactor is wrapped in DoubleCheck, so it is built on
 * first request and reused afterwards.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.IAddressCatalogApi;
import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.ICompaniesCatalogApi;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.IAddressCatalogRepository;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.ICompaniesCatalogRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCompaniesCatalogComponent {
  private DaggerCompaniesCatalogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class CompaniesCatalogComponentImpl implements CompaniesCatalogComponent {
    private final CompaniesCatalogComponentImpl companiesCatalogComponentImpl = this;

    /**
     * Not memoized: each get() asks the core component for the PetrolPay Retrofit. It feeds both
     * catalog APIs.
     */
    private Provider<Retrofit> providePetrolPayRetrofitProvider;

    private Provider<ICompaniesCatalogApi> provideCompaniesCatalogApiProvider;

    /**
     * Shared by both catalog repositories, so they map errors through the same core factory.
     */
    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<ICompaniesCatalogRepository> provideCompaniesCatalogRepositoryProvider;

    private Provider<ICompaniesCatalogInteractor> provideCompaniesCatalogInteractorProvider;

    private Provider<IAddressCatalogApi> provideAddressCatalogApiProvider;

    private Provider<IAddressCatalogRepository> provideAddressCatalogRepositoryProvider;

    private Provider<IAddressCatalogInteractor> provideAddressCatalogInteractorProvider;

    private CompaniesCatalogComponentImpl(
        CompaniesCatalogModule companiesCatalogModuleParam,
        CoreComponentApi coreComponentApiParam) {

      // Wiring happens entirely in initialize, before any provide method can be called.
      initialize(companiesCatalogModuleParam, coreComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompaniesCatalogModule companiesCatalogModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Assignment order matters. Each create call stores the provider reference that is current
      // at that moment, so the Retrofit and error factory providers must be assigned before the
      // factories that use them. Moving a repository line above its API line would pass a null
      // provider, and the first get() would then fail.
      this.providePetrolPayRetrofitProvider = new ProvidePetrolPayRetrofitProvider(coreComponentApiParam);
      this.provideCompaniesCatalogApiProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideCompaniesCatalogApiFactory.create(companiesCatalogModuleParam, providePetrolPayRetrofitProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideCompaniesCatalogRepositoryProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideCompaniesCatalogRepositoryFactory.create(companiesCatalogModuleParam, provideCompaniesCatalogApiProvider, provideCommonErrorFactoryProvider));
      this.provideCompaniesCatalogInteractorProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideCompaniesCatalogInteractorFactory.create(companiesCatalogModuleParam, provideCompaniesCatalogRepositoryProvider));
      // This reuses the same PetrolPay Retrofit provider as the companies catalog API, so the two
      // APIs differ only in what the module builds on top of it.
      this.provideAddressCatalogApiProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideAddressCatalogApiFactory.create(companiesCatalogModuleParam, providePetrolPayRetrofitProvider));
      this.provideAddressCatalogRepositoryProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideAddressCatalogRepositoryFactory.create(companiesCatalogModuleParam, provideAddressCatalogApiProvider, provideCommonErrorFactoryProvider));
      // This completes the address chain, which mirrors the companies chain.
      this.provideAddressCatalogInteractorProvider = DoubleCheck.provider(CompaniesCatalogModule_ProvideAddressCatalogInteractorFactory.create(companiesCatalogModuleParam, provideAddressCatalogRepositoryProvider));
    }

    @Override
    public ICompaniesCatalogInteractor provideCompanyCatalogInteractor() {
      // The method is named provideCompanyCatalogInteractor, but it returns the companies catalog
      // interactor. The first call builds the Retrofit, API and repository chain, and later calls
      // get the cached instance.
      return provideCompaniesCatalogInteractorProvider.get();
    }

    @Override
    public IAddressCatalogInteractor provideAddressCatalogInteractor() {
      // On the first call this builds the address API and repository. Later calls return the same
      // interactor.
      return provideAddressCatalogInteractorProvider.get();
    }

    private static final class ProvidePetrolPayRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvidePetrolPayRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // Throws a NullPointerException if the core component returns no PetrolPay Retrofit, so
        // the failure shows at the component boundary.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePetrolPayRetrofit());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        // A null from the core component fails here with a NullPointerException, before any
        // repository receives it.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }
  }

  public static final class Builder {
    private CompaniesCatalogModule companiesCatalogModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder companiesCatalogModule(CompaniesCatalogModule companiesCatalogModule) {
      // A null module is rejected immediately instead of falling back to the default in build().
      this.companiesCatalogModule = Preconditions.checkNotNull(companiesCatalogModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public CompaniesCatalogComponent build() {
      // The module is optional. If none was set, a no-argument CompaniesCatalogModule is used.
      if (companiesCatalogModule == null) {
        this.companiesCatalogModule = new CompaniesCatalogModule();
      }
      // Throws IllegalStateException if coreComponentApi(...) was never called, because every
      // chain ultimately depends on the core component.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new CompaniesCatalogComponentImpl(companiesCatalogModule, coreComponentApi);
    }
  }
}
