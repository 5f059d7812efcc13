package ru.evdenia.ecosystem.features.services_suite_ui.di

import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ServicesSuiteUiComponentFactory : IComponentFactory<ServiceSuiteUiComponentApi> {

    override fun getName() = ServiceSuiteUiComponentApi::class.java.simpleName

    override fun isReleasable() = false

    /**
     * getOrCreateComponent builds any dependency not yet stored, so creating this component may
     * build the auth, core and other components first. Each call throws ClassCastException if
     * storage returns another type. The generated builder's build() throws IllegalStateException
     * if any dependency setter is left out.
     */
    override fun create(componentStorage: ComponentStorage): ServiceSuiteUiComponentApi {
        return DaggerServiceSuiteUiComponent.builder()
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .serviceSuiteComponentApi(componentStorage.getOrCreateComponent(ServiceSuiteComponentApi::class))
            .servicesComponentApi(componentStorage.getOrCreateComponent(ServicesComponentApi::class))
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .cmsComponentApi(componentStorage.getOrCreateComponent(CmsComponentApi::class))
            .locatorComponentApi(componentStorage.getOrCreateComponent(LocatorComponentApi::class))
            .build()
    }
}
