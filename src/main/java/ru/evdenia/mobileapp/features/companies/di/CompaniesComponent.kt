/*
 * Dagger component for the companies feature in FeatureScope, taking core dependencies from
 * CoreComponentApi and bindings from CompaniesModule.
 */
package ru.evdenia.mobileapp.features.companies.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
    dependencies = [
        CoreComponentApi::class,
    ],
    modules = [
        CompaniesModule::class
    ],
)
@FeatureScope
interface CompaniesComponent : CompaniesComponentApi
