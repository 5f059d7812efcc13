/*
 * Builds the CoreUiComponent for the component storage: the core and feature toggling components
 * are taken from the same storage, or created there first, and then handed to the Dagger builder.
 */
package ru.evdenia.mobileapp.features.core_ui.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.feature_toggling.di.FeatureTogglingComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CoreUiComponentFactory : IComponentFactory<CoreUiComponentApi> {

    override val name: String = "CoreUiComponentApi"

    /**
     * Shared by every feature UI component, so it is kept for the life of the storage.
     */
    override val isReleasable: Boolean = false

    /**
     * Dagger's generated builder needs both dependency components set before build(), which throws
     * if either is missing.
     */
    override fun create(componentStorage: ComponentStorage): CoreUiComponentApi =
        DaggerCoreUiComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .featureTogglingComponentApi(
                componentStorage.getOrCreateComponent(FeatureTogglingComponentApi::class)
            )
            .build()
}
