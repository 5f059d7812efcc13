/*
 * Creates the locator UI component for ComponentStorage. Each dependency API is fetched from the
 * same storage by its class and passed to the generated Dagger builder, and then the component is
 * built. The storage uses name and isReleasable to manage the returned component.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class LocatorUiComponentFactory : IComponentFactory<LocatorUiComponentApi> {

    /**
     * Name under which the storage identifies this component.
     */
    override val name: String = "LocatorUiComponentApi"

    /**
     * Reports to the storage that this component cannot be released.
     */
    override val isReleasable: Boolean = false

    override fun create(componentStorage: ComponentStorage): LocatorUiComponentApi {
        // Every dependency declared on LocatorUiComponent must be set before build(). Dagger's
        // build() throws IllegalStateException if a component dependency is missing, so adding a
        // dependency to the component also needs a matching setter call here.
        return DaggerLocatorUiComponent.builder()
            .locatorComponentApi(componentStorage.getOrCreateComponent(LocatorComponentApi::class))
            .cardsComponentApi(componentStorage.getOrCreateComponent(CardsComponentApi::class))
            .geoObjectsComponentApi(componentStorage.getOrCreateComponent(GeoObjectsComponentApi::class))
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .servicesComponentApi(componentStorage.getOrCreateComponent(ServicesComponentApi::class))
            .paymentsComponentApi(componentStorage.getOrCreateComponent(PaymentsComponentApi::class))
            .transactionsComponentApi(componentStorage.getOrCreateComponent(TransactionsComponentApi::class))
            .build()
    }

}
