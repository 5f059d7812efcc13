/*
 * Builds RequestsUiComponent for the component storage. Each of the four dependency APIs is
 * fetched or created through the same storage before the Dagger builder is finished, so those
 * graphs are shared with other features. The factory also tells the storage the component's name
 * and that it is not releasable.
 */
package ru.evdenia.mobileapp.features.requests_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class RequestsUiComponentFactory : IComponentFactory<RequestsUiComponent> {

    /**
     * Every dependency setter must be called before build(), because a generated Dagger builder
     * throws at build time when a required dependency component is missing.
     */
    override fun create(componentStorage: ComponentStorage): RequestsUiComponent {
        return DaggerRequestsUiComponent.builder()
            .authComponentApi(componentStorage.getOrCreateComponent<AuthComponentApi>())
            .coreUiComponentApi(componentStorage.getOrCreateComponent<CoreUiComponentApi>())
            .chatComponentApi(componentStorage.getOrCreateComponent<ChatComponentApi>())
            .requestsComponentApi(componentStorage.getOrCreateComponent<RequestsComponentApi>())
            .build()
    }

    /**
     * Reported to the storage as false, marking this graph as one that should not be released even
     * though fragments call releaseComponent.
     */
    override val isReleasable: Boolean = false

    /**
     * Computed on each read from the interface's simple name, giving "RequestsUiComponent".
     */
    override val name: String
        get() = RequestsUiComponent::class.java.simpleName
}
