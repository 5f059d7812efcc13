/*
 * Dagger component for the services feature: it depends on CoreComponentApi, builds its bindings
 * from ServicesModule and exposes ServicesComponentApi.
 */
package ru.evdenia.mobileapp.features.services.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(dependencies = [CoreComponentApi::class], modules = [ServicesModule::class])
interface ServicesComponent : ServicesComponentApi
