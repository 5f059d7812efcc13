/*
 * Creates the chat component for a component storage by fetching or building the core component
 * from that same storage and passing it to the generated Dagger builder as a dependency.
 */
package ru.evdenia.mobileapp.features.chat.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ChatComponentFactory : IComponentFactory<ChatComponentApi> {

    override fun create(componentStorage: ComponentStorage): ChatComponentApi {
        return DaggerChatComponent.builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(CoreComponentApi::class)
            )
            .build()
    }

    /**
     * Reports to the storage that this component is not releasable.
     */
    override fun isReleasable(): Boolean {
        return false
    }

    /**
     * Name by which the storage identifies this component.
     */
    override fun getName(): String {
        return "ChatComponentApi"
    }
}
