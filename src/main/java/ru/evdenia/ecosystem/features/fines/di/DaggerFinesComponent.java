/*
 * Assembles the fines object graph. The Builder collects an optional FinesModule and a required
 * CoreComponentApi. FinesComponentImpl then wires providers in dependency order: Retrofit and the
 * error factory come from CoreComponentApi, the API is built from Retrofit, the repository from
 * the API and error factory, and the interactor from the repository. The three module bindings are
 * wrapped in DoubleCheck, so each is created at most once per component. provideFinesInteractor is
 * the only exit.
 */
package ru.evdenia.ecosystem.features.fines.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.ecosystem.features.fines.data_source.remote.IFinesApi;
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor;
import ru.evdenia.ecosystem.features.fines.repository.IFinesRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class DaggerFinesComponent {
  private DaggerFinesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FinesModule finesModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder finesModule(FinesModule finesModule) {
      // Null is rejected here, so a null field in build() can only mean this setter was never
      // called.
      this.finesModule = Preconditions.checkNotNull(finesModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public FinesComponent build() {
      // Without a supplied module a new one is made, which needs FinesModule to have a no-argument
      // constructor.
      if (finesModule == null) {
        this.finesModule = new FinesModule();
      }
      // CoreComponentApi has no default; build() throws if coreComponentApi(...) was never called.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new FinesComponentImpl(finesModule, coreComponentApi);
    }
  }

  private static final class FinesComponentImpl implements FinesComponent {
    private final FinesComponentImpl finesComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IFinesApi> provideFinesApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IFinesRepository> provideFinesRepositoryProvider;

    private Provider<IFinesInteractor> provideFinesInteractorProvider;

    private FinesComponentImpl(FinesModule finesModuleParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(finesModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FinesModule finesModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Order matters: each factory below captures the provider fields at create time, so moving a
      // line above the one that assigns its input would hand it null.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideFinesApiProvider = DoubleCheck.provider(FinesModule_ProvideFinesApiFactory.create(finesModuleParam, provideManagerRetrofitProvider));
      // Unlike the module bindings, this delegate is not wrapped in DoubleCheck; each get() goes
      // back to CoreComponentApi.
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideFinesRepositoryProvider = DoubleCheck.provider(FinesModule_ProvideFinesRepositoryFactory.create(finesModuleParam, provideFinesApiProvider, provideCommonErrorFactoryProvider));
      this.provideFinesInteractorProvider = DoubleCheck.provider(FinesModule_ProvideFinesInteractorFactory.create(finesModuleParam, provideFinesRepositoryProvider));
    }

    @Override
    public IFinesInteractor provideFinesInteractor() {
      // The first call builds the API, repository and interactor in turn; later calls return the
      // same memoized interactor.
      return provideFinesInteractorProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // A null from CoreComponentApi becomes a NullPointerException here instead of reaching the
        // fines API factory.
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
