/*
 * Builds the delivery fuel UI component for ComponentStorage. It fetches or creates each of the
 * four dependency components from the same storage and hands them to the generated Dagger builder.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di

import ru.evdenia.ecosystem.features.delivery_fuel.di.DeliveryFuelComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class DeliveryFuelUiComponentFactory : IComponentFactory<DeliveryFuelUiComponentApi> {

    /**
     * Name this factory reports to the storage for the component it creates.
     */
    override val name: String
        get() = "DeliveryFuelUiComponentApi"

    /**
     * Reports the component to the storage as not releasable.
     */
    override val isReleasable: Boolean
        get() = false

    /**
     * Each dependency API is looked up or created through the storage first. Dagger's build throws
     * if a required dependency setter is left out, so any dependency added to the component needs
     * a matching call here.
     */
    override fun create(componentStorage: ComponentStorage): DeliveryFuelUiComponentApi {
        return DaggerDeliveryFuelUiComponent.builder()
            .authComponentApi(
                componentStorage
                    .getOrCreateComponent(AuthComponentApi::class)
            )
            .coreUiComponentApi(
                componentStorage
                    .getOrCreateComponent(CoreUiComponentApi::class)
            )
            .deliveryFuelComponentApi(
                componentStorage
                    .getOrCreateComponent(DeliveryFuelComponentApi::class)
            )
            .requestsComponentApi(
                componentStorage
                    .getOrCreateComponent(RequestsComponentApi::class)
            )
            .build()
    }
}
