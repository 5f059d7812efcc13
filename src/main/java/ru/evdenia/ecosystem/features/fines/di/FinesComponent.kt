/*
 * A Dagger component in feature scope that builds the fines graph from FinesModule and the core
 * component, and exposes what FinesComponentApi declares.
 */
package ru.evdenia.ecosystem.features.fines.di

import dagger.Component

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
    modules = [FinesModule::class],
    dependencies = [
        CoreComponentApi::class
    ]
)
@FeatureScope
interface FinesComponent : FinesComponentApi
