/*
 * Dagger component for the cards feature: it builds CardsModule's bindings in the feature scope
 * and takes shared dependencies from CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.cards.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [CardsModule::class],
    dependencies = [CoreComponentApi::class]
)
interface CardsComponent : CardsComponentApi
