package ru.evdenia.ecosystem.features.services_suite_ui.di

import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import studio.pelmedor.componentstorage.componentstorage.core.ComponentStorage
import studio.pelmedor.componentstorage.componentstorage.core.factory.IComponentFactory

class ServicesSuiteUiComponentFactory : IComponentFactory<ServiceSuiteUiComponentApi> {

    override fun getName() = ServiceSuiteUiComponentApi::class.java.simpleName

    override fun isReleasable() = false

    /**
     * getOrCreateComponent builds any dependency not yet stored, so creating this component may
     * build the auth, core and other components first. Each cast throws ClassCastException if
     * storage returns another type. The generated builder's build() throws IllegalStateException
     * if any dependency setter is left out.
     */
    override fun create(componentStorage: ComponentStorage): ServiceSuiteUiComponentApi {
        return DaggerServiceSuiteUiComponent.builder()
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class) as AuthComponentApi)
            .serviceSuiteComponentApi(componentStorage.getOrCreateComponent(ServiceSuiteComponentApi::class) as ServiceSuiteComponentApi)
            .servicesComponentApi(componentStorage.getOrCreateComponent(ServicesComponentApi::class) as ServicesComponentApi)
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class) as CoreComponentApi)
            .cmsComponentApi(componentStorage.getOrCreateComponent(CmsComponentApi::class) as CmsComponentApi)
            .locatorComponentApi(componentStorage.getOrCreateComponent(LocatorComponentApi::class) as LocatorComponentApi)
            .build()
    }
}
