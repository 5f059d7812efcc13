/*
 * Creates the server status UI component when ComponentStorage asks for it, first getting or
 * creating the core component so it can be handed to the Dagger builder as the required
 * dependency.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ServerStatusUiComponentFactory : IComponentFactory<ServerStatusUiComponentApi> {

    override fun create(componentStorage: ComponentStorage): ServerStatusUiComponentApi {
        return DaggerServerStatusUiComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }

    override val name = "ServerStatusUiComponentApi"

    override val isReleasable = false
}
