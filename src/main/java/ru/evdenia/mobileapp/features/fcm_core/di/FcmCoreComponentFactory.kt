/*
 * Creates the FCM-core component for the component storage, needing only the core graph.
 */
package ru.evdenia.mobileapp.features.fcm_core.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FcmCoreComponentFactory : IComponentFactory<FcmCoreComponentApi> {
    override fun getName(): String = FcmCoreComponentApi::class.java.simpleName

    override val isReleasable = false

    /**
     * The core API is the only dependency, and build() throws if it is not supplied. FeatureScope
     * bindings live as long as the returned component.
     */
    override fun create(componentStorage: ComponentStorage): FcmCoreComponentApi =
        DaggerFcmCoreComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
}
