/*
 * Dagger component for the map feature, built from MapModule bindings plus whatever
 * CoreComponentApi exposes, and exposing MapComponentApi.
 */
package ru.evdenia.mobileapp.features.map.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    dependencies = [CoreComponentApi::class],
    modules = [MapModule::class]
)
interface MapComponent : MapComponentApi
