/*
 * Creates ServicesUiComponent for the component storage by resolving each of its five dependency
 * interfaces through the storage and passing them to the Dagger-generated builder.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * Фабрика компонента DI экранов подключения услуг.
 */
class ServicesUiComponentFactory : IComponentFactory<ServicesUiComponent> {

    override fun create(componentStorage: ComponentStorage): ServicesUiComponent {
        // All five setters are required: leaving one out makes build throw, and adding a
        // dependency to the component means adding a matching setter call here.
        return DaggerServicesUiComponent.builder()
            .servicesComponentApi(componentStorage.getOrCreateComponent(ServicesComponentApi::class))
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .serviceSuiteComponentApi(componentStorage.getOrCreateComponent(ServiceSuiteComponentApi::class))
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }

    override fun getName(): String {
        return "ServicesUiComponent"
    }

    override fun isReleasable(): Boolean {
        return false
    }

}
