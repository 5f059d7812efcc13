/*
 * Tells the component storage how to name, release and build a TransactionsUiComponentApi. With no
 * card number it gives one shared, non-releasable component under the plain interface name. With a
 * card number it gives a separate, releasable component keyed by that number, whose transactions
 * dependency is also built per card. Core UI and cards dependencies are always taken from the
 * storage by class.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentFactory

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class TransactionsUiComponentFactory(
    private val cardNumber: String = ""
) : IComponentFactory<TransactionsUiComponentApi> {

    /**
     * Example: cardNumber "1234" gives the key "TransactionsUiComponentApi:1234", so each card
     * gets its own cached component.
     */
    override fun getName(): String = if (cardNumber.isEmpty()) {
        TransactionsUiComponentApi::class.simpleName!!
    } else {
        "${TransactionsUiComponentApi::class.simpleName}:${cardNumber}"
    }

    override fun isReleasable(): Boolean = cardNumber.isNotEmpty()

    override fun create(componentStorage: ComponentStorage): TransactionsUiComponentApi =
        DaggerTransactionsUiComponent.builder()
            .coreUiComponentApi(
                componentStorage.getOrCreateComponent(CoreUiComponentApi::class)
            )
            .cardsComponentApi(
                componentStorage.getOrCreateComponent(CardsComponentApi::class)
            )
            .transactionsComponentApi(
                if (cardNumber.isEmpty()) {
                    componentStorage.getOrCreateComponent(TransactionsComponentApi::class)
                } else {
                    // Passing a factory instead of a class makes the storage build a
                    // TransactionsComponentApi for this card rather than reuse the shared one.
                    componentStorage.getOrCreateComponent(
                        TransactionsComponentFactory(cardNumber)
                    )
                }
            )
            .build()
}
