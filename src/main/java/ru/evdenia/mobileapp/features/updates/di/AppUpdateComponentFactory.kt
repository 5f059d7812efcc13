/*
 * Builds the update component when ComponentStorage asks for it. The core and auth components are
 * fetched or created first, then passed to the generated builder.
 */
package ru.evdenia.mobileapp.features.updates.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AppUpdateComponentFactory : IComponentFactory<AppUpdateComponentApi> {
    /**
     * Keyed by the API interface's simple name, "AppUpdateComponentApi".
     */
    override val name: String
        get() = AppUpdateComponentApi::class.java.simpleName

    override val isReleasable: Boolean
        get() = false

    /**
     * Both dependencies must be set here, because a Dagger-generated builder's build() throws if a
     * declared component dependency is missing.
     */
    override fun create(componentStorage: ComponentStorage): AppUpdateComponentApi =
        DaggerAppUpdateComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent<CoreComponentApi>())
            .authComponentApi(componentStorage.getOrCreateComponent<AuthComponentApi>())
            .build()
}
