/*
 * Tells the component storage how to build the services component, using the
 * DaggerServicesComponent that Dagger generates from ServicesComponent. The CoreComponentApi it
 * depends on is taken from the same storage, so the core component is resolved there before this
 * one is built.
 */
package ru.evdenia.mobileapp.features.services.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ServicesComponentFactory : IComponentFactory<ServicesComponentApi> {
    /**
     * Fixed key string that identifies this component to the storage.
     */
    override fun getName(): String = "ServicesComponentApi"

    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): ServicesComponentApi {
        return DaggerServicesComponent
            .builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(CoreComponentApi::class)
            )
            .build()
    }
}
