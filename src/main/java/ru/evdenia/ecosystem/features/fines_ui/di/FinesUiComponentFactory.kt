/*
 * Builds the fines UI component for ComponentStorage, taking its two dependency components from
 * that same storage.
 */
package ru.evdenia.ecosystem.features.fines_ui.di

import ru.evdenia.ecosystem.features.fines.di.FinesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FinesUiComponentFactory :
    IComponentFactory<FinesUiComponentApi> {
    /**
     * The string key under which this factory's component is named.
     */
    override val name: String = "FinesUiComponentApi"
    /**
     * Reported to the storage as a flag marking this component as not releasable.
     */
    override val isReleasable: Boolean = false

    /**
     * getOrCreateComponent reuses a dependency component if the storage already holds one, and
     * creates it otherwise.
     */
    override fun create(componentStorage: ComponentStorage): FinesUiComponentApi {
        return DaggerFinesUiComponent.builder()
            .finesComponentApi(componentStorage.getOrCreateComponent(FinesComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .build()
    }
}
