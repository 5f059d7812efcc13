/*
 * Builds AccountsUiComponent for ComponentStorage under the name "AccountsUiComponent". It first
 * obtains AuthComponentApi from the same storage, creating it if it is absent.
 */
package ru.evdenia.mobileapp.features.accounts_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AccountsUiComponentFactory : IComponentFactory<AccountsUiComponent> {
    override fun create(componentStorage: ComponentStorage): AccountsUiComponent {
        return DaggerAccountsUiComponent.builder()
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .build()
    }

    override fun getName(): String {
        return "AccountsUiComponent"
    }

    /**
     * Always reports this component to the storage as not releasable.
     */
    override fun isReleasable(): Boolean {
        return false
    }
}
