/*
 * Adapts GeoObjectsUiModule.provideGeoObjectsViewModelFactory to the Provider interface: get takes
 * an interactor from the supplied provider and hands it to the module, and a null result makes it
 * throw. It stores only the module and the interactor provider and caches nothing, so repeated
 * gets build a new view-model factory each time unless it is wrapped, as
 * DaggerGeoObjectsUiComponent does with DoubleCheck.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoObjectsUiModule_ProvideGeoObjectsViewModelFactoryFactory implements Factory<GeoObjectsViewModelFactory> {
  private final GeoObjectsUiModule module;

  private final Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider;

  public GeoObjectsUiModule_ProvideGeoObjectsViewModelFactoryFactory(GeoObjectsUiModule module,
      Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider) {
    this.module = module;
    this.geoObjectsInteractorProvider = geoObjectsInteractorProvider;
  }

  @Override
  public GeoObjectsViewModelFactory get() {
    // The interactor provider is invoked on each call; the module receives the resolved
    // interactor, not the provider.
    return provideGeoObjectsViewModelFactory(module, geoObjectsInteractorProvider.get());
  }

  public static GeoObjectsUiModule_ProvideGeoObjectsViewModelFactoryFactory create(
      GeoObjectsUiModule module,
      Provider<IGeoObjectsInteractor> geoObjectsInteractorProvider) {
    // Construction does no work beyond storing references, so providers that are not yet
    // resolvable are accepted.
    return new GeoObjectsUiModule_ProvideGeoObjectsViewModelFactoryFactory(module, geoObjectsInteractorProvider);
  }

  public static GeoObjectsViewModelFactory provideGeoObjectsViewModelFactory(
      GeoObjectsUiModule instance, IGeoObjectsInteractor geoObjectsInteractor) {
    // checkNotNullFromProvides turns a null module result into an immediate exception, so
    // fragments never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoObjectsViewModelFactory(geoObjectsInteractor));
  }
}
