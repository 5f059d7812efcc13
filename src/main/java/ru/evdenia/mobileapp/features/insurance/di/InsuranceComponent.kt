/*
 * Feature-scoped insurance graph that builds its bindings from InsuranceModule on top of
 * CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.insurance.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    dependencies = [CoreComponentApi::class],
    modules = [
        InsuranceModule::class
    ]
)
interface InsuranceComponent : InsuranceComponentApi
