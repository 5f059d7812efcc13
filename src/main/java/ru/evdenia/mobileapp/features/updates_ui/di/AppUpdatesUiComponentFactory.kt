/*
 * Creates the updates UI component for ComponentStorage. The update component is fetched or
 * created first, so the UI layer reuses that component's interactor.
 */
package ru.evdenia.mobileapp.features.updates_ui.di

import ru.evdenia.mobileapp.features.updates.di.AppUpdateComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AppUpdatesUiComponentFactory : IComponentFactory<AppUpdatesUiComponentApi> {
    override val name: String
        get() = AppUpdatesUiComponentApi::class.java.simpleName

    override val isReleasable: Boolean
        get() = false

    /**
     * This is the only dependency set on the builder. Without it, build() throws.
     */
    override fun create(componentStorage: ComponentStorage): AppUpdatesUiComponentApi =
        DaggerAppUpdatesUiComponent.builder()
            .appUpdateComponentApi(componentStorage.getOrCreateComponent<AppUpdateComponentApi>())
            .build()
}
