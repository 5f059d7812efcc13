/*
 * Builds the map component on request from a ComponentStorage, first fetching or creating the core
 * component it depends on.
 */
package ru.evdenia.mobileapp.features.map.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * [IComponentFactory] для модуля карты
 */
class MapComponentFactory : IComponentFactory<MapComponentApi> {
    /**
     * The core component comes from the same storage, so the map bindings receive that component's
     * Retrofit and error factory.
     */
    override fun create(componentStorage: ComponentStorage): MapComponentApi {
        return DaggerMapComponent.builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(
                    CoreComponentApi::class
                )
            )
            .build()
    }

    override fun isReleasable(): Boolean = false

    override fun getName(): String = "MapComponentApi"
}
