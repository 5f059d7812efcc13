/*
 * Creates the manager bills UI component for the component storage and pulls its four dependency
 * components from that same storage. It also gives the storage a name and a releasable flag for
 * the component.
 */
package ru.evdenia.mobileapp.features.bills_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ManagerBillsUiComponentFactory : IComponentFactory<ManagerBillsUiComponentApi> {

    override fun create(componentStorage: ComponentStorage): ManagerBillsUiComponentApi {
        // The generated Dagger builder needs all four dependency components set before build, and
        // otherwise throws IllegalStateException.
        return DaggerManagerBillsUiComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .companiesComponentApi(componentStorage.getOrCreateComponent(CompaniesComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .build()
    }

    /**
     * The name is the simple class name of the API interface, so it reads
     * ManagerBillsUiComponentApi.
     */
    override fun getName(): String {
        return ManagerBillsUiComponentApi::class.java.simpleName
    }

    /**
     * Always returns false, which tells the storage this component may not be released.
     */
    override fun isReleasable(): Boolean {
        return false
    }
}
