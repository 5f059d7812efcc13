/*
 * Creates the AB test component for component storage, getting or creating the core component
 * first and passing it as the Dagger dependency.
 */
package ru.evdenia.mobileapp.features.ab_tests.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AbTestComponentFactory : IComponentFactory<AbTestComponentApi> {

    override fun create(componentStorage: ComponentStorage): AbTestComponentApi {
        return DaggerAbTestComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }

    /**
     * The storage name is the API interface's simple name.
     */
    override fun getName() = AbTestComponentApi::class.java.simpleName

    override fun isReleasable() = false
}
