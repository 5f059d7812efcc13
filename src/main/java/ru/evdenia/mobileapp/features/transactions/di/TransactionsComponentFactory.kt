/*
 * Builds the transactions Dagger component for the component storage. It wires in the stored or
 * newly created core component and a module that holds the card number. The same card number forms
 * the component's name and decides whether the component can be released.
 */
package ru.evdenia.mobileapp.features.transactions.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class TransactionsComponentFactory(
    val cardNumber: String = ""
) : IComponentFactory<TransactionsComponentApi> {
    override fun create(componentStorage: ComponentStorage): TransactionsComponentApi =
        DaggerTransactionsComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .transactionsModule(TransactionsModule(cardNumber = cardNumber))
            .build()

    /**
     * An empty card number gives the plain interface name. A card number such as 1234 gives
     * TransactionsComponentApi:1234, so each card number yields a distinct name.
     */
    override val name: String
        get() =
            if (cardNumber.isEmpty())
                TransactionsComponentApi::class.simpleName!!
            else
                "${TransactionsComponentApi::class.simpleName!!}:$cardNumber"

    /**
     * Only components built with a card number are releasable; the default one is not.
     */
    override val isReleasable: Boolean
        get() = cardNumber.isNotEmpty()
}
