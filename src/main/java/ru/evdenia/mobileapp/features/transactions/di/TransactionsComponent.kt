/*
 * Dagger component for the transactions feature at FeatureScope, taking core bindings from
 * CoreComponentApi and the rest from TransactionsModule.
 */
package ru.evdenia.mobileapp.features.transactions.di

import dagger.Component

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(dependencies = [CoreComponentApi::class], modules = [TransactionsModule::class])
interface TransactionsComponent : TransactionsComponentApi
