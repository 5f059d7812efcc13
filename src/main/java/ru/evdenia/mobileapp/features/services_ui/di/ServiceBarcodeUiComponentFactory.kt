/*
 * Builds ServiceBarcodeUiComponent for the component storage: create asks the given storage for
 * the two dependency components and passes them to the Dagger-generated builder.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * Фабрика компонента DI экрана ServiceBarcodeFragment.kt.
 */
class ServiceBarcodeUiComponentFactory : IComponentFactory<ServiceBarcodeUiComponent> {

    override fun create(componentStorage: ComponentStorage): ServiceBarcodeUiComponent {
        // Every dependency listed on the component must be set before build, or the generated
        // builder throws; adding a dependency to the component means adding a matching setter call
        // here.
        return DaggerServiceBarcodeUiComponent.builder()
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .cardsComponentApi(componentStorage.getOrCreateComponent(CardsComponentApi::class))
            .build()
    }

    override fun getName(): String {
        return "ServiceBarcodeUiComponent"
    }

    override fun isReleasable(): Boolean {
        return false
    }

}
