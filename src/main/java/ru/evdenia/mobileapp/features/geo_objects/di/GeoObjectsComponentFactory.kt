/*
 * Tells ComponentStorage how to build the geo-objects component. create fetches or builds
 * CoreComponentApi from the same storage and passes it to the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.geo_objects.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class GeoObjectsComponentFactory : IComponentFactory<GeoObjectsComponentApi> {

    /**
     * Marked not releasable, and registered under the interface's simple class name.
     */
    override val isReleasable = false

    override val name: String = GeoObjectsComponentApi::class.java.simpleName

    override fun create(componentStorage: ComponentStorage): GeoObjectsComponentApi {

        return DaggerGeoObjectsComponent
            .builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(CoreComponentApi::class)
            )
            .build()
    }
}
