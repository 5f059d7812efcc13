/*
 * Builds the locator feature's object graph: a Builder collects the module and two upstream
 * component interfaces, checks that the required ones are present, and passes them to a private
 * implementation that wires all providers once in its constructor. One Retrofit source feeds two
 * remote API objects. The points API leads to a repository and then an interactor. The filters API
 * and the companies API together lead to a filter repository and its interactor. A
 * SharedPreferences source feeds the preferences object. Each module-built object is memoized per
 * component instance, so the three exposed accessors return the same object on every call for that
 * component.
 */
package ru.evdenia.mobileapp.features.locator;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi;
import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointFiltersApi;
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointsApi;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository;
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences;

/**
 * Only the static builder is reachable from outside; the private constructor prevents instances of
 * this holder class.
 */
public final class DaggerLocatorComponent {
  private DaggerLocatorComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns the same builder for
   * chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private LocatorModule locatorModule;

    private CoreComponentApi coreComponentApi;

    private CompaniesComponentApi companiesComponentApi;

    private Builder() {
    }

    public Builder locatorModule(LocatorModule locatorModule) {
      this.locatorModule = Preconditions.checkNotNull(locatorModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder companiesComponentApi(CompaniesComponentApi companiesComponentApi) {
      this.companiesComponentApi = Preconditions.checkNotNull(companiesComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a fresh instance, but both component interfaces are
     * required: if either is missing, build throws IllegalStateException naming that interface.
     * Every build creates a new component with its own caches, so two builds never share
     * interactor instances.
     */
    public LocatorComponent build() {
      if (locatorModule == null) {
        this.locatorModule = new LocatorModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(companiesComponentApi, CompaniesComponentApi.class);
      return new LocatorComponentImpl(locatorModule, coreComponentApi, companiesComponentApi);
    }
  }

  /**
   * Holds one provider per binding; all fields are filled in initialize during construction and
   * are not reassigned afterwards.
   */
  private static final class LocatorComponentImpl implements LocatorComponent {
    private final LocatorComponentImpl locatorComponentImpl = this;

    private Provider<Retrofit> provideLocatorRetrofitProvider;

    private Provider<ICompaniesApi> provideCompaniesApiProvider;

    private Provider<ILocationPointsFilterRepository> provideLocationPointFiltersRepositoryProvider;

    private Provider<ILocationPointsApi> provideLocationPointsApiProvider;

    private Provider<ILocationPointsRepository> provideLocationPointsRepositoryProvider;

    private Provider<ILocationPointsInteractor> provideLocationPointsInteractorProvider;

    private Provider<ILocationPointFiltersApi> provideLocationPointsFiltersApiProvider;

    private Provider<ILocationPointsFilterInteractor> provideLocationPointsFilterInteractorProvider;

    private Provider<SharedPreferences> provideLocatorPreferencesProvider;

    private Provider<ILocatorPreferences> provideLocatorPreferencesProvider2;

    private LocatorComponentImpl(LocatorModule locatorModuleParam, CoreComponentApi coreComponentApiParam, CompaniesComponentApi companiesComponentApiParam) {

      initialize(locatorModuleParam, coreComponentApiParam, companiesComponentApiParam);
    }

    /**
     * Order matters because each factory captures the provider field's current value when it is
     * created, so a provider must be assigned before anything that depends on it. Moving a line
     * above its dependency would hand a factory null, and its get would throw NullPointerException
     * on first use. DoubleCheck makes each module factory compute its result on the first get and
     * reuse it afterwards.
     */
    private void initialize(final LocatorModule locatorModuleParam,
        final CoreComponentApi coreComponentApiParam,
        final CompaniesComponentApi companiesComponentApiParam) {
      // This provider is not cached; each get asks the core interface again. It is only called
      // when a cached API below is first built, so at most once for the points API and once for
      // the filters API.
      this.provideLocatorRetrofitProvider = new ProvideLocatorRetrofitProvider(coreComponentApiParam);
      this.provideLocationPointsApiProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointsApiFactory.create(locatorModuleParam, provideLocatorRetrofitProvider));
      this.provideLocationPointsRepositoryProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointsRepositoryFactory.create(locatorModuleParam, provideLocationPointsApiProvider));
      this.provideLocationPointsInteractorProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointsInteractorFactory.create(locatorModuleParam, provideLocationPointsRepositoryProvider));
      this.provideLocationPointsFiltersApiProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointsFiltersApiFactory.create(locatorModuleParam, provideLocatorRetrofitProvider));
      this.provideCompaniesApiProvider = new ProvideCompaniesApiProvider(companiesComponentApiParam);
      // Takes two inputs: the cached filters API built above, and the uncached companies API
      // adapter from the companies component.
      this.provideLocationPointFiltersRepositoryProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointFiltersRepositoryFactory.create(locatorModuleParam, provideLocationPointsFiltersApiProvider, provideCompaniesApiProvider));
      this.provideLocationPointsFilterInteractorProvider = DoubleCheck.provider(LocatorModule_ProvideLocationPointsFilterInteractorFactory.create(locatorModuleParam, provideLocationPointFiltersRepositoryProvider));
      this.provideLocatorPreferencesProvider = new ProvideLocatorPreferencesProvider(coreComponentApiParam);
      // The raw SharedPreferences source is wrapped here into the feature preferences object,
      // which is what provideLocatorPreferences exposes.
      this.provideLocatorPreferencesProvider2 = DoubleCheck.provider(LocatorModule_ProvideLocatorPreferencesFactory.create(locatorModuleParam, provideLocatorPreferencesProvider));
    }

    /**
     * The accessors only read cached providers. The first call builds the whole chain (Retrofit,
     * API, repository, interactor), and later calls return the same instance.
     */
    @Override
    public ILocationPointsInteractor provideLocationPointsInteractor() {
      return provideLocationPointsInteractorProvider.get();
    }

    @Override
    public ILocationPointsFilterInteractor provideLocationPointsFilterInteractor() {
      return provideLocationPointsFilterInteractorProvider.get();
    }

    @Override
    public ILocatorPreferences provideLocatorPreferences() {
      return provideLocatorPreferencesProvider2.get();
    }

    /**
     * Adapts the core interface to a provider; a null Retrofit from it throws NullPointerException
     * here rather than deeper inside a factory.
     */
    private static final class ProvideLocatorRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideLocatorRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideLocatorRetrofit());
      }
    }

    /**
     * Same adapter pattern for the companies component; a null API from it fails here with
     * NullPointerException.
     */
    private static final class ProvideCompaniesApiProvider implements Provider<ICompaniesApi> {
      private final CompaniesComponentApi companiesComponentApi;

      ProvideCompaniesApiProvider(CompaniesComponentApi companiesComponentApi) {
        this.companiesComponentApi = companiesComponentApi;
      }

      @Override
      public ICompaniesApi get() {
        return Preconditions.checkNotNullFromComponent(companiesComponentApi.provideCompaniesApi());
      }
    }

    /**
     * Supplies raw SharedPreferences from the core interface, rejecting null, only for the
     * preferences wrapper factory.
     */
    private static final class ProvideLocatorPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideLocatorPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideLocatorPreferences());
      }
    }
  }
}
