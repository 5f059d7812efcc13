/*
 * Builds the dependency graph for the geo-objects screens and injects SearchCityFragment and
 * SearchPlacesFragment. The builder requires a geo-objects component API and a core UI component
 * API, with the UI module optional. The interactor is read from the geo-objects API through an
 * uncached provider that feeds a DoubleCheck-cached view-model factory, so both fragment types
 * share one factory per component instance. The error UI resolver is instead fetched from the core
 * UI API on every SearchCityFragment injection.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment;
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment_MembersInjector;
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGeoObjectsUiComponent {
  private DaggerGeoObjectsUiComponent() {
  }

  // Each builder produces an independent component, so the cached view-model factory is not shared
  // across builds.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GeoObjectsUiModule geoObjectsUiModule;

    private GeoObjectsComponentApi geoObjectsComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private Builder() {
    }

    public Builder geoObjectsUiModule(GeoObjectsUiModule geoObjectsUiModule) {
      this.geoObjectsUiModule = Preconditions.checkNotNull(geoObjectsUiModule);
      return this;
    }

    public Builder geoObjectsComponentApi(GeoObjectsComponentApi geoObjectsComponentApi) {
      this.geoObjectsComponentApi = Preconditions.checkNotNull(geoObjectsComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    /**
     * A missing UI module is replaced by a no-argument instance; either missing component API
     * makes checkBuilderRequirement throw before anything is constructed.
     */
    public GeoObjectsUiComponent build() {
      if (geoObjectsUiModule == null) {
        this.geoObjectsUiModule = new GeoObjectsUiModule();
      }
      Preconditions.checkBuilderRequirement(geoObjectsComponentApi, GeoObjectsComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      return new GeoObjectsUiComponentImpl(geoObjectsUiModule, geoObjectsComponentApi, coreUiComponentApi);
    }
  }

  private static final class GeoObjectsUiComponentImpl implements GeoObjectsUiComponent {
    private final GeoObjectsUiComponentImpl geoObjectsUiComponentImpl = this;

    private Provider<IGeoObjectsInteractor> provideGeoObjectsInteractorProvider;

    private Provider<GeoObjectsViewModelFactory> provideGeoObjectsViewModelFactoryProvider;

    private final CoreUiComponentApi coreUiComponentApi;

    private GeoObjectsUiComponentImpl(GeoObjectsUiModule geoObjectsUiModuleParam,
        GeoObjectsComponentApi geoObjectsComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam) {

      // The core UI API is kept as a field, not wrapped in a provider, because
      // injectSearchCityFragment calls it directly each time.
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(geoObjectsUiModuleParam, geoObjectsComponentApiParam, coreUiComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GeoObjectsUiModule geoObjectsUiModuleParam,
        final GeoObjectsComponentApi geoObjectsComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam) {
      // The interactor provider is created inline and stored while being passed to the factory.
      // Since the view-model factory is cached, the geo-objects API is asked for the interactor
      // only once per component.
      this.provideGeoObjectsViewModelFactoryProvider = DoubleCheck.provider(GeoObjectsUiModule_ProvideGeoObjectsViewModelFactoryFactory.create(geoObjectsUiModuleParam, provideGeoObjectsInteractorProvider = new ProvideGeoObjectsInteractorProvider(geoObjectsComponentApiParam)));
    }

    @Override
    public void inject(SearchCityFragment searchCityFragment) {
      injectSearchCityFragment(searchCityFragment);
    }

    @Override
    public void inject(SearchPlacesFragment searchCityFragment) {
      // Both inject overloads funnel into private helpers that fill the fragment's fields in
      // place; the returned instance is not used.
      injectSearchPlacesFragment(searchCityFragment);
    }

    private SearchCityFragment injectSearchCityFragment(SearchCityFragment instance) {
      // The error resolver comes straight from the core UI API with a null check on every
      // injection, while the view-model factory is the cached instance.
      SearchCityFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      SearchCityFragment_MembersInjector.injectViewModelFactory(instance, provideGeoObjectsViewModelFactoryProvider.get());
      return instance;
    }

    private SearchPlacesFragment injectSearchPlacesFragment(SearchPlacesFragment instance) {
      // SearchPlacesFragment receives only the view-model factory, the same instance given to
      // SearchCityFragment.
      SearchPlacesFragment_MembersInjector.injectViewModelFactory(instance, provideGeoObjectsViewModelFactoryProvider.get());
      return instance;
    }

    private static final class ProvideGeoObjectsInteractorProvider implements Provider<IGeoObjectsInteractor> {
      private final GeoObjectsComponentApi geoObjectsComponentApi;

      ProvideGeoObjectsInteractorProvider(GeoObjectsComponentApi geoObjectsComponentApi) {
        this.geoObjectsComponentApi = geoObjectsComponentApi;
      }

      @Override
      public IGeoObjectsInteractor get() {
        // A null interactor from the geo-objects API throws here, at first use of the view-model
        // factory.
        return Preconditions.checkNotNullFromComponent(geoObjectsComponentApi.provideGeoObjectsInteractor());
      }
    }
  }
}
