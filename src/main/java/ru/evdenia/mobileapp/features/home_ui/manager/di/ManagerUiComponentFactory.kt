/*
 * Builds the manager UI component on demand for ComponentStorage. create asks the storage for each
 * of the eight dependency APIs and hands them to the generated Dagger builder. getName gives the
 * key the storage reports for it, and isReleasable reports it as not releasable.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ManagerUiComponentFactory : IComponentFactory<ManagerUiComponentApi> {

    override fun create(componentStorage: ComponentStorage): ManagerUiComponentApi {
        // Every dependency listed on ManagerUiComponent must be set here, because the generated
        // builder throws IllegalStateException from build() if any is missing. Adding a dependency
        // to the component therefore needs a matching call in this chain.
        return DaggerManagerUiComponent.builder()
            .companiesComponentApi(
                componentStorage.getOrCreateComponent(CompaniesComponentApi::class)
            )
            .cardsComponentApi(
                componentStorage.getOrCreateComponent(CardsComponentApi::class)
            )
            .coreUiComponentApi(
                componentStorage.getOrCreateComponent(CoreUiComponentApi::class)
            )
            .authComponentApi(
                componentStorage.getOrCreateComponent(AuthComponentApi::class)
            )
            .servicesComponentApi(
                componentStorage.getOrCreateComponent(ServicesComponentApi::class)
            )
            .chatComponentApi(
                componentStorage.getOrCreateComponent(ChatComponentApi::class)
            )
            .locatorComponentApi(
                componentStorage.getOrCreateComponent(LocatorComponentApi::class)
            )
            .paymentsComponentApi(
                componentStorage.getOrCreateComponent(PaymentsComponentApi::class)
            )
            .build()
    }

    /**
     * Yields the plain class name "ManagerUiComponentApi", with no package.
     */
    override fun getName(): String = ManagerUiComponentApi::class.java.simpleName

    /**
     * Always false, whatever state the component is in.
     */
    override fun isReleasable(): Boolean = false
}
