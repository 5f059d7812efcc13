/*
 * Builds the companies Dagger component for ComponentStorage, first getting or creating the core
 * component it depends on.
 */
package ru.evdenia.mobileapp.features.companies.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CompaniesComponentFactory : IComponentFactory<CompaniesComponentApi> {

    override val name: String = "CompaniesComponentApi"

    override val isReleasable: Boolean = false

    override fun create(componentStorage: ComponentStorage): CompaniesComponentApi {
        // DaggerCompaniesComponent is generated from CompaniesComponent, and build() throws if the
        // required coreComponentApi dependency was not supplied.
        return DaggerCompaniesComponent
            .builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }
}
