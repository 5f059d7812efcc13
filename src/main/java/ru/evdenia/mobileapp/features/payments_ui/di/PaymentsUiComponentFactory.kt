/*
 * Builds PaymentsUiComponent for ComponentStorage under the fixed name PaymentsUiComponent. create
 * fetches or builds each of the five upstream component APIs from the same storage and passes them
 * to the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.payments_ui.di

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.map.di.MapComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * Фабрика компонента Dagger.
 *
 */
class PaymentsUiComponentFactory : IComponentFactory<PaymentsUiComponent> {

    override val name: String
        get() = "PaymentsUiComponent"

    /**
     * This is always false and is reported to the storage as this component's releasability.
     * Fragments still call releaseComponent, and how the storage treats that call is decided
     * outside this class.
     */
    override val isReleasable: Boolean
        get() = false

    override fun create(componentStorage: ComponentStorage): PaymentsUiComponent {
        // Every declared dependency must be set before build(), or the generated builder throws.
        // getOrCreateComponent may in turn create those APIs with their own dependencies.
        return DaggerPaymentsUiComponent
            .builder()
            .paymentsComponentApi(
                componentStorage.getOrCreateComponent<PaymentsComponentApi>(
                    PaymentsComponentApi::class
                )
            )
            .transactionsComponentApi(
                componentStorage.getOrCreateComponent<TransactionsComponentApi>(
                    TransactionsComponentApi::class
                )
            )
            .cardsComponentApi(
                componentStorage.getOrCreateComponent<CardsComponentApi>(
                    CardsComponentApi::class
                )
            )
            .coreUiComponentApi(
                componentStorage.getOrCreateComponent<CoreUiComponentApi>(
                    CoreUiComponentApi::class
                )
            )
            .mapComponentApi(
                componentStorage.getOrCreateComponent<MapComponentApi>(
                    MapComponentApi::class
                )
            )
            .build()
    }
}
