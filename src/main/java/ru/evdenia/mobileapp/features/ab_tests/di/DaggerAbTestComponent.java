/*
 * Builds the AB-test dependency graph. The Builder collects an optional AbTestModule and a
 * required CoreComponentApi, and build creates AbTestComponentImpl. Retrofit and SharedPreferences
 * come from CoreComponentApi through two adapter providers. These feed the API and preferences
 * factories, whose results feed the repository, which in turn feeds the interactor. Each
 * module-backed provider is wrapped in DoubleCheck, so its object is created lazily on first get
 * and then reused, and both public accessors return those shared instances.
 */
package ru.evdenia.mobileapp.features.ab_tests.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.IAbTestPreferences;
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi;
import ru.evdenia.mobileapp.features.ab_tests.model.interactor.IAbTestServiceInteractor;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAbTestComponent {
  private DaggerAbTestComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private AbTestModule abTestModule;
    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder abTestModule(AbTestModule abTestModule) {
      // Null is rejected at once with NullPointerException, so a null field here can only mean the
      // setter was never called, a case build handles.
      this.abTestModule = Preconditions.checkNotNull(abTestModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public AbTestComponent build() {
      // The module is optional; when it is not supplied, a default AbTestModule is created with
      // its no-argument constructor.
      if (abTestModule == null) {
        this.abTestModule = new AbTestModule();
      }
      // The core component has no default, so this throws IllegalStateException naming
      // CoreComponentApi if coreComponentApi was never set.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new AbTestComponentImpl(abTestModule, coreComponentApi);
    }
  }

  private static final class AbTestComponentImpl implements AbTestComponent {
    private final AbTestComponentImpl abTestComponentImpl = this;

    private Provider<Retrofit> provideAbTestServiceRetrofitProvider;

    private Provider<IAbTestServiceApi> provideAbTestServiceApiProvider;

    private Provider<SharedPreferences> provideAbTestPreferencesProvider;

    private Provider<IAbTestPreferences> provideAbTestPreferencesProvider2;

    private Provider<IAbTestRepository> provideAbTestServiceRepositoryProvider;

    private Provider<IAbTestServiceInteractor> provideAbTestServiceInteractorProvider;

    private AbTestComponentImpl(AbTestModule abTestModuleParam,
        CoreComponentApi coreComponentApiParam) {

      initialize(abTestModuleParam, coreComponentApiParam);

    }

    /**
     * Order matters because each create call captures provider fields already assigned. For
     * example, the repository factory needs both the API and preferences providers from the lines
     * above it, and reordering would pass null into a factory.
     */
    private void initialize(final AbTestModule abTestModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      this.provideAbTestServiceRetrofitProvider = new ProvideAbTestServiceRetrofitProvider(coreComponentApiParam);
      // DoubleCheck keeps the first IAbTestServiceApi, so the Retrofit adapter is asked only once
      // through this chain.
      this.provideAbTestServiceApiProvider = DoubleCheck.provider(AbTestModule_ProvideAbTestServiceApiFactory.create(abTestModuleParam, provideAbTestServiceRetrofitProvider));
      this.provideAbTestPreferencesProvider = new ProvideAbTestPreferencesProvider(coreComponentApiParam);
      // There are two preference providers: the first yields raw SharedPreferences from the core
      // component, and the second yields the IAbTestPreferences the module builds from it.
      this.provideAbTestPreferencesProvider2 = DoubleCheck.provider(AbTestModule_ProvideAbTestPreferencesFactory.create(abTestModuleParam, provideAbTestPreferencesProvider));
      this.provideAbTestServiceRepositoryProvider = DoubleCheck.provider(AbTestModule_ProvideAbTestServiceRepositoryFactory.create(abTestModuleParam, provideAbTestServiceApiProvider, provideAbTestPreferencesProvider2));
      this.provideAbTestServiceInteractorProvider = DoubleCheck.provider(AbTestModule_ProvideAbTestServiceInteractorFactory.create(abTestModuleParam, provideAbTestServiceRepositoryProvider));
    }

    @Override
    public IAbTestServiceInteractor provideAbTestServiceInteractor() {
      // Returns the same interactor on every call; the first call also builds the repository, API
      // and preferences it depends on.
      return provideAbTestServiceInteractorProvider.get();
    }

    @Override
    public IAbTestRepository provideAbTestRepository() {
      // The interactor is built from this same cached repository, so both see one instance.
      return provideAbTestServiceRepositoryProvider.get();
    }

    /**
     * Adapts CoreComponentApi to a Provider without caching, so each get asks the core component
     * again. A null result fails with NullPointerException.
     */
    private static final class ProvideAbTestServiceRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideAbTestServiceRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAbTestServiceRetrofit());
      }
    }

    /**
     * Same adapter pattern as the Retrofit one, here for the SharedPreferences the preferences
     * factory consumes.
     */
    private static final class ProvideAbTestPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideAbTestPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAbTestPreferences());
      }
    }
  }
}
