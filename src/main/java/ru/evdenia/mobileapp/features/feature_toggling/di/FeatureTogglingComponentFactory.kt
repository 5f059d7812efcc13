/*
 * Creates the feature-toggling component for the component storage, wiring in the core component
 * it depends on.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

class FeatureTogglingComponentFactory : IComponentFactory<FeatureTogglingComponentApi> {

    override fun getName(): String = "FeatureTogglingComponentApi"

    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): FeatureTogglingComponentApi {
        // Resolves the core component from the same storage, creating it if it is absent, before
        // the Dagger component is built.
        val coreComponent = componentStorage.getOrCreateComponent(CoreComponentApi::class)
        return DaggerFeatureTogglingComponent.builder()
            .coreComponentApi(coreComponent)
            .build()
    }

}
