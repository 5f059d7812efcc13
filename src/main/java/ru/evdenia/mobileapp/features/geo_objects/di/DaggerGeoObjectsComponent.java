/*
 * Builds the geo-objects dependency graph: the builder collects a module and the core API, then
 * the component chains providers so that Retrofit from the core API feeds the geo-objects API,
 * which together with the location manager and common error factory feeds the repository, which
 * feeds the interactor. The API, repository and interactor providers are wrapped in DoubleCheck,
 * so each is created once per component instance on first request and reused afterwards. The three
 * core-backed providers ask the core API again on every get. No API, repository or interactor
 * instance exists until provideGeoObjectsInteractor is first called.
 */
package ru.evdenia.mobileapp.features.geo_objects.di;

import android.location.LocationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.IGeoObjectsApi;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.geo_objects.model.repository.IGeoObjectsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGeoObjectsComponent {
  private DaggerGeoObjectsComponent() {
  }

  // Each call returns a fresh builder, so separate builds give separate graphs with their own
  // cached instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GeoObjectsModule geoObjectsModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder geoObjectsModule(GeoObjectsModule geoObjectsModule) {
      // checkNotNull rejects null at the setter, so the failure surfaces at this call rather than
      // later in build.
      this.geoObjectsModule = Preconditions.checkNotNull(geoObjectsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * The module is optional and falls back to a no-argument instance, while the core API is
     * required and checkBuilderRequirement throws if it was never set.
     */
    public GeoObjectsComponent build() {
      if (geoObjectsModule == null) {
        this.geoObjectsModule = new GeoObjectsModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new GeoObjectsComponentImpl(geoObjectsModule, coreComponentApi);
    }
  }

  private static final class GeoObjectsComponentImpl implements GeoObjectsComponent {
    private final GeoObjectsComponentImpl geoObjectsComponentImpl = this;

    private Provider<IGeoObjectsRepository> provideGeoObjectsRepositoryProvider;

    private Provider<IGeoObjectsApi> provideGeoObjectsApiProvider;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IGeoObjectsInteractor> provideGeoObjectsInteractorProvider;

    private GeoObjectsComponentImpl(GeoObjectsModule geoObjectsModuleParam,
        CoreComponentApi coreComponentApiParam) {

      initialize(geoObjectsModuleParam, coreComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GeoObjectsModule geoObjectsModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // The Retrofit provider is created inline and stored in its field while being passed to the
      // API factory; because the API provider above it is cached, Retrofit is fetched from the
      // core API only once per component.
      this.provideGeoObjectsApiProvider = DoubleCheck.provider(GeoObjectsModule_ProvideGeoObjectsApiFactory.create(geoObjectsModuleParam, provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam)));
      this.provideLocationManagerProvider = new ProvideLocationManagerProvider(coreComponentApiParam);
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      // The API, location manager and error factory providers must already be assigned here,
      // because the factory captures these provider references at creation time. On the first
      // interactor request the chain runs interactor, then repository, then API, then Retrofit;
      // later requests return the cached interactor without touching the core API.
      this.provideGeoObjectsRepositoryProvider = DoubleCheck.provider(GeoObjectsModule_ProvideGeoObjectsRepositoryFactory.create(geoObjectsModuleParam, provideGeoObjectsApiProvider, provideLocationManagerProvider, provideCommonErrorFactoryProvider));
      this.provideGeoObjectsInteractorProvider = DoubleCheck.provider(GeoObjectsModule_ProvideGeoObjectsInteractorFactory.create(geoObjectsModuleParam, provideGeoObjectsRepositoryProvider));
    }

    @Override
    public IGeoObjectsInteractor provideGeoObjectsInteractor() {
      // Returns the same interactor instance on every call for this component, because the
      // provider is a DoubleCheck.
      return provideGeoObjectsInteractorProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // checkNotNullFromComponent throws if the core API returns null, so a missing Retrofit
        // fails at the point of use.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    private static final class ProvideLocationManagerProvider implements Provider<LocationManager> {
      private final CoreComponentApi coreComponentApi;

      ProvideLocationManagerProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public LocationManager get() {
        // Not cached, so each get calls the core API again; in this graph it is read only when the
        // cached repository is first built.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideLocationManager());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        // Like the other core-backed providers, this one rejects a null result from the core API.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }
  }
}
