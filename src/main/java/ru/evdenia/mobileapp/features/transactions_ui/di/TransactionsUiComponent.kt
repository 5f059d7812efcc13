/*
 * Dagger component at UI scope that builds the transactions UI graph from TransactionsUiModule
 * plus the core UI, transactions and cards component APIs, and exposes it only through
 * TransactionsUiComponentApi.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi

@UiScope
@Component(
    dependencies = [
        CoreUiComponentApi::class,
        TransactionsComponentApi::class,
        CardsComponentApi::class
    ],
    modules = [
        TransactionsUiModule::class,
    ]
)
interface TransactionsUiComponent : TransactionsUiComponentApi
