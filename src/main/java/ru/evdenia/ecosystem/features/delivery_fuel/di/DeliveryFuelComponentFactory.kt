package ru.evdenia.ecosystem.features.delivery_fuel.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * Registered in ComponentStorageImpl; the requests and core components are taken from the storage,
 * or created there, before this graph is built.
 */
class DeliveryFuelComponentFactory : IComponentFactory<DeliveryFuelComponentApi> {

    override val name: String
        get() = "DeliveryFuelComponentApi"

    override val isReleasable: Boolean
        get() = false

    override fun create(componentStorage: ComponentStorage): DeliveryFuelComponentApi =
        DaggerDeliveryFuelComponent.builder()
            .requestsComponentApi(componentStorage.getOrCreateComponent(RequestsComponentApi::class))
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
}
