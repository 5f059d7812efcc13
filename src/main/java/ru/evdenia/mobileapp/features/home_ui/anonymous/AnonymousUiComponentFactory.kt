/*
 * Builds the settings UI component when ComponentStorage asks for it. It first gets or creates
 * AuthComponentApi from that same storage, then hands it to the Dagger builder as the component's
 * declared dependency, since the builder cannot build without it.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AnonymousUiComponentFactory : IComponentFactory<AnonymousUiComponentApi> {

    override val name: String
        get() = "AnonymousUiComponentApi"
    override val isReleasable: Boolean
        get() = false

    override fun create(componentStorage: ComponentStorage) =
        DaggerAnonymousUiComponent.builder()
            .authComponentApi(
                componentStorage.getOrCreateComponent(AuthComponentApi::class)
            )
            .build()
}
