/*
 * Tells ComponentStorage how to build the pre-client UI component: each dependency API is fetched
 * from the same storage, then passed to the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class PreClientUiComponentFactory : IComponentFactory<PreClientUiComponentApi> {
    override fun getName() = "PreClientUiComponentApi"

    /**
     * Reports to ComponentStorage that this component is not releasable.
     */
    override fun isReleasable() = false

    /**
     * Every dependency declared on PreClientUiComponent must be set before build(); the generated
     * Dagger builder throws at build time if one is left out.
     */
    override fun create(componentStorage: ComponentStorage) = DaggerPreClientUiComponent
        .builder()
        .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
        .chatComponentApi(componentStorage.getOrCreateComponent(ChatComponentApi::class))
        .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
        .build()
}
