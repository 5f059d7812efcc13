/*
 * Builds GeoObjectsUiComponent for the component storage under the name GeoObjectsUiComponent. It
 * first gets or creates both upstream components from the same storage, so they exist before the
 * Dagger builder runs.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.di

import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class GeoObjectsUiComponentFactory : IComponentFactory<GeoObjectsUiComponent> {

  /**
   * Reports to the storage that this component cannot be released.
   */
  override fun isReleasable() = false

  override fun getName() = "GeoObjectsUiComponent"

  override fun create(componentStorage: ComponentStorage): GeoObjectsUiComponent =
    DaggerGeoObjectsUiComponent.builder()
      .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
      .geoObjectsComponentApi(componentStorage.getOrCreateComponent(GeoObjectsComponentApi::class))
      .build()

}
