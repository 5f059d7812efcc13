/*
 * Dagger component for the AB test feature, built from AbTestModule. It takes the named Retrofit
 * and SharedPreferences the module needs from CoreComponentApi and exposes AbTestComponentApi.
 */
package ru.evdenia.mobileapp.features.ab_tests.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [AbTestModule::class],
    dependencies = [
        CoreComponentApi::class
    ]
)
interface AbTestComponent : AbTestComponentApi
