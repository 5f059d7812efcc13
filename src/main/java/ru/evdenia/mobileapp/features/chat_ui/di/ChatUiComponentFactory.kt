/*
 * Tells ComponentStorage how to build ChatUiComponent. The create method gets or creates the auth,
 * core UI and chat component APIs from the same storage and passes them to the Dagger builder, so
 * those components must be buildable by that storage.
 */
package ru.evdenia.mobileapp.features.chat_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ChatUiComponentFactory : IComponentFactory<ChatUiComponent> {

    /**
     * Returning false tells the storage that this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): ChatUiComponent {
        return DaggerChatUiComponent.builder()
                .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
                .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
                .chatComponentApi(componentStorage.getOrCreateComponent(ChatComponentApi::class))
                .build()
    }

    override fun getName(): String = "ChatUiComponent"
}
