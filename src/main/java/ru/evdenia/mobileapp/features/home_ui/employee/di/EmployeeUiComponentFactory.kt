/*
 * Builds the employee UI component for a ComponentStorage. Each of the seven feature APIs it
 * depends on is fetched from the storage, or created there if it is not yet present, and passed to
 * the Dagger builder. The result is returned as EmployeeUiComponentApi, so callers only see that
 * interface.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

internal class EmployeeUiComponentFactory : IComponentFactory<EmployeeUiComponentApi> {

    /**
     * The storage identifies this factory's component by this string.
     */
    override val name: String = "EmployeeUiComponentApi"

    override val isReleasable: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun create(componentStorage: ComponentStorage): EmployeeUiComponentApi {
        // Dagger's build() throws IllegalStateException if any dependency declared on
        // EmployeeUiComponent was not set. So this chain must name every entry in that list.
        return DaggerEmployeeUiComponent.builder()
            .transactionsComponentApi(componentStorage.getOrCreateComponent(TransactionsComponentApi::class))
            .cardsComponentApi(componentStorage.getOrCreateComponent(CardsComponentApi::class))
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .locatorComponentApi(componentStorage.getOrCreateComponent(LocatorComponentApi::class))
            .chatComponentApi(componentStorage.getOrCreateComponent(ChatComponentApi::class))
            .paymentsComponentApi(componentStorage.getOrCreateComponent(PaymentsComponentApi::class))
            .build()
    }
}
