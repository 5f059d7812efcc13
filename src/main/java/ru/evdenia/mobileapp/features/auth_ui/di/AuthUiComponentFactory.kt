/*
 * Builds AuthUiComponent for ComponentStorage, which reaches factories through this interface.
 * Each dependency component is obtained from the same storage before the generated builder
 * assembles the component.
 */
package ru.evdenia.mobileapp.features.auth_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.updates_ui.di.AppUpdatesUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AuthUiComponentFactory :
    IComponentFactory<AuthUiComponent> {
    override val name: String = AuthUiComponent::class.java.simpleName

    override val isReleasable: Boolean = false

    /**
     * All four dependencies must be set on the builder, because Dagger's build() throws
     * IllegalStateException for any required component dependency left unset. getOrCreateComponent
     * may create a dependency on first request.
     */
    override fun create(componentStorage: ComponentStorage): AuthUiComponent =
        DaggerAuthUiComponent
            .builder()
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .appUpdatesUiComponentApi(componentStorage.getOrCreateComponent(AppUpdatesUiComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .companiesCatalogComponentApi(componentStorage.getOrCreateComponent(CompaniesCatalogComponentApi::class))
            .build()
}
