/*
 * Tells the component storage how to build LocatorComponentApi. The storage gives the core and
 * companies components to the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.locator.di

import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.locator.DaggerLocatorComponent
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class LocatorComponentFactory : IComponentFactory<LocatorComponentApi> {

    override fun getName(): String = "LocatorComponentApi"

    override fun isReleasable(): Boolean = false

    /**
     * Both dependency components come from the same storage. Dagger's build throws
     * IllegalStateException if a declared dependency was not set, so both setters must run before
     * build.
     */
    override fun create(componentStorage: ComponentStorage): LocatorComponentApi {
        return DaggerLocatorComponent
            .builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .companiesComponentApi(componentStorage.getOrCreateComponent(CompaniesComponentApi::class))
            .build()
    }
}
