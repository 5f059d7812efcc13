/*
 * Dagger component for the requests feature: RequestsModule supplies its own bindings,
 * CoreComponentApi supplies the rest, and each @FeatureScope binding is created once per
 * component.
 */
package ru.evdenia.mobileapp.features.requests.di

import dagger.Component

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [RequestsModule::class],
    dependencies = [CoreComponentApi::class]
)
interface RequestsComponent : RequestsComponentApi
