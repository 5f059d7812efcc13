/*
 * Creates the requests component for the component storage, first fetching or creating the core
 * component from that same storage and passing it in as the Dagger dependency.
 */
package ru.evdenia.mobileapp.features.requests.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

internal class RequestsComponentFactory : IComponentFactory<RequestsComponentApi> {
    override fun create(componentStorage: ComponentStorage): RequestsComponentApi {
        return DaggerRequestsComponent.builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(CoreComponentApi::class)
            )
            .build()
    }

    /**
     * Fixed name string this factory reports to the storage for its component.
     */
    override fun getName(): String = "RequestsComponentApi"

    override fun isReleasable(): Boolean = false
}
