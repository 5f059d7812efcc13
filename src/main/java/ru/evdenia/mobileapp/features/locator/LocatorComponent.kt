/*
 * Dagger component for the locator feature, built from LocatorModule and from the core and
 * companies component APIs it depends on.
 */
package ru.evdenia.mobileapp.features.locator

import dagger.Component

import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [LocatorModule::class],
    dependencies = [CoreComponentApi::class, CompaniesComponentApi::class]
)
interface LocatorComponent : LocatorComponentApi
