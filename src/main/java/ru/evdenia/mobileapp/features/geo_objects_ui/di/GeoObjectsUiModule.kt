/*
 * Supplies one GeoObjectsViewModelFactory per UI scope, built from the injected geo objects
 * interactor, for the fragments that GeoObjectsUiComponent injects.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class GeoObjectsUiModule {

  @Provides
  @UiScope
  fun provideGeoObjectsViewModelFactory(
    geoObjectsInteractor: IGeoObjectsInteractor
  ): GeoObjectsViewModelFactory = GeoObjectsViewModelFactory(geoObjectsInteractor)

}
