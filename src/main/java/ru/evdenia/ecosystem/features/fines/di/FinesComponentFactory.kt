/*
 * Registers the fines component with ComponentStorage. create builds the Dagger component and
 * supplies the core component, taking it from the same storage or creating it there first.
 */
package ru.evdenia.ecosystem.features.fines.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FinesComponentFactory : IComponentFactory<FinesComponentApi> {
    override fun create(componentStorage: ComponentStorage): FinesComponentApi = DaggerFinesComponent
        .builder()
        .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
        .build()

    /**
     * The storage identifies this factory by the name it returns here.
     */
    override fun getName(): String = "FinesComponentApi"

    /**
     * Tells the storage that this component is not releasable.
     */
    override val isReleasable: Boolean = false
}
