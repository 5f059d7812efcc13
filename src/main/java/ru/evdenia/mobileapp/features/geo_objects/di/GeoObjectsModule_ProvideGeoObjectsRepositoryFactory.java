/*
 * Adapts GeoObjectsModule.provideGeoObjectsRepository to the Provider interface: get resolves the
 * geo-objects API, the location manager and the common error factory from their providers and
 * hands all three to the module. It holds no cached result, so each get runs every dependency
 * provider and the module method again. In DaggerGeoObjectsComponent the API provider is cached
 * while the location manager and error factory providers ask the core API every time, and the
 * wrapping DoubleCheck limits that to a single run per component.
 */
package ru.evdenia.mobileapp.features.geo_objects.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.IGeoObjectsApi;
import ru.evdenia.mobileapp.features.geo_objects.model.repository.IGeoObjectsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoObjectsModule_ProvideGeoObjectsRepositoryFactory implements Factory<IGeoObjectsRepository> {
  private final GeoObjectsModule module;

  private final Provider<IGeoObjectsApi> geoObjectsApiProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  // Provider references are stored, not resolved, so constructing this factory triggers no network
  // or location setup.
  public GeoObjectsModule_ProvideGeoObjectsRepositoryFactory(GeoObjectsModule module,
      Provider<IGeoObjectsApi> geoObjectsApiProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.geoObjectsApiProvider = geoObjectsApiProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IGeoObjectsRepository get() {
    // Arguments are evaluated left to right: the API first, then the location manager, then the
    // error factory. If an earlier provider throws, the later ones are never called.
    return provideGeoObjectsRepository(module, geoObjectsApiProvider.get(), locationManagerProvider.get(), errorFactoryProvider.get());
  }

  public static GeoObjectsModule_ProvideGeoObjectsRepositoryFactory create(GeoObjectsModule module,
      Provider<IGeoObjectsApi> geoObjectsApiProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new GeoObjectsModule_ProvideGeoObjectsRepositoryFactory(module, geoObjectsApiProvider, locationManagerProvider, errorFactoryProvider);
  }

  public static IGeoObjectsRepository provideGeoObjectsRepository(GeoObjectsModule instance,
      IGeoObjectsApi geoObjectsApi, LocationManager locationManager,
      ICommonErrorFactory errorFactory) {
    // A null repository from the module throws here instead of being passed on to the interactor
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoObjectsRepository(geoObjectsApi, locationManager, errorFactory));
  }
}
