/*
 * Registers the services suite component with ComponentStorage. When asked to create it, the
 * factory fetches or creates the core, requests and CMS components from the same storage and
 * passes them to the generated Dagger builder.
 */
package ru.evdenia.ecosystem.features.services_suite.di

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi

class ServiceSuiteComponentFactory : IComponentFactory<ServiceSuiteComponentApi> {

    override fun getName(): String = "ServiceSuiteComponentApi"

    /**
     * Reports to the storage that this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): ServiceSuiteComponentApi {
        // Dagger's build throws if any declared dependency component is left unset, so all three
        // are fetched from the storage and set first.
        return DaggerServiceSuiteComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .requestsComponentApi(componentStorage.getOrCreateComponent(RequestsComponentApi::class))
            .cmsComponentApi(componentStorage.getOrCreateComponent(CmsComponentApi::class))
            .build()
    }
}
