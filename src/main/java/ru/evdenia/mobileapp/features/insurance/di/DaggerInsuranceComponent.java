/*
 * Builds the insurance dependency graph with Dagger: the Builder collects an InsuranceModule and a
 * required CoreComponentApi, and build() passes both to InsuranceComponentImpl, which wires a
 * chain of providers once in initialize(). Retrofit from the core component feeds the OSAGO and
 * cargo API providers. Each API is paired with one shared error factory to make its repository,
 * and each repository feeds its interactor. Every provider except the Retrofit one is wrapped in
 * DoubleCheck, so each object is built on first request and then reused for the life of that
 * component instance.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.ICargoInsuranceApi;
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.IOsagoInsuranceApi;
import ru.evdenia.mobileapp.features.insurance.model.error.InsuranceErrorFactory;
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.repository.ICargoInsuranceRepository;
import ru.evdenia.mobileapp.features.insurance.model.repository.IOsagoInsuranceRepository;

public final class DaggerInsuranceComponent {
  private DaggerInsuranceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private InsuranceModule insuranceModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder insuranceModule(InsuranceModule insuranceModule) {
      // Null is rejected here with a NullPointerException, so the only way to get the default
      // module is to skip this call.
      this.insuranceModule = Preconditions.checkNotNull(insuranceModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public InsuranceComponent build() {
      // The module is optional. A default is created and stored when none was set, so a second
      // build() on the same builder reuses that module object but still returns a new component
      // with its own cached instances.
      if (insuranceModule == null) {
        this.insuranceModule = new InsuranceModule();
      }
      // The core API has no default: build() throws IllegalStateException if coreComponentApi was
      // never set.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new InsuranceComponentImpl(insuranceModule, coreComponentApi);
    }
  }

  private static final class InsuranceComponentImpl implements InsuranceComponent {
    private final InsuranceComponentImpl insuranceComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IOsagoInsuranceApi> provideOsagoInsuranceApiProvider;

    private Provider<IOsagoInsuranceRepository> provideOsagoInsuranceRepositoryProvider;

    private Provider<InsuranceErrorFactory> provideInsuranceErrorFactoryProvider;

    private Provider<IOsagoInsuranceInteractor> provideOsagoInsuranceInteractorProvider;

    private Provider<ICargoInsuranceApi> provideCargoInsuranceApiProvider;

    private Provider<ICargoInsuranceRepository> provideCargoInsuranceRepositoryProvider;

    private Provider<ICargoInsuranceInteractor> provideCargoInsuranceInteractorProvider;

    private InsuranceComponentImpl(InsuranceModule insuranceModuleParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(insuranceModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InsuranceModule insuranceModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Order matters: each create() call captures the provider fields already assigned, so a
      // field used as an argument must be set on an earlier line or the factory would hold null.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideOsagoInsuranceApiProvider = DoubleCheck.provider(InsuranceModule_ProvideOsagoInsuranceApiFactory.create(insuranceModuleParam, provideManagerRetrofitProvider));
      // Both repositories below receive this same cached provider, so they share one error factory
      // instance.
      this.provideInsuranceErrorFactoryProvider = DoubleCheck.provider(InsuranceModule_ProvideInsuranceErrorFactoryFactory.create(insuranceModuleParam));
      this.provideOsagoInsuranceRepositoryProvider = DoubleCheck.provider(InsuranceModule_ProvideOsagoInsuranceRepositoryFactory.create(insuranceModuleParam, provideOsagoInsuranceApiProvider, provideInsuranceErrorFactoryProvider));
      this.provideOsagoInsuranceInteractorProvider = DoubleCheck.provider(InsuranceModule_ProvideOsagoInsuranceInteractorFactory.create(insuranceModuleParam, provideOsagoInsuranceRepositoryProvider));
      this.provideCargoInsuranceApiProvider = DoubleCheck.provider(InsuranceModule_ProvideCargoInsuranceApiFactory.create(insuranceModuleParam, provideManagerRetrofitProvider));
      this.provideCargoInsuranceRepositoryProvider = DoubleCheck.provider(InsuranceModule_ProvideCargoInsuranceRepositoryFactory.create(insuranceModuleParam, provideCargoInsuranceApiProvider, provideInsuranceErrorFactoryProvider));
      this.provideCargoInsuranceInteractorProvider = DoubleCheck.provider(InsuranceModule_ProvideCargoInsuranceInteractorFactory.create(insuranceModuleParam, provideCargoInsuranceRepositoryProvider));
    }

    @Override
    public ICargoInsuranceInteractor provideCargoInsuranceInteractor() {
      // The first call builds the cargo chain of API, repository and interactor, plus the error
      // factory if not yet made; later calls return the same interactor.
      return provideCargoInsuranceInteractorProvider.get();
    }

    @Override
    public IOsagoInsuranceInteractor provideOsagoInsuranceInteractor() {
      return provideOsagoInsuranceInteractorProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // Not cached here: each get() asks the core component again and throws
        // NullPointerException on null. Both API providers are cached, so this runs at most twice
        // per component.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }
  }
}
