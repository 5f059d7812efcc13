/*
 * Builds the feature's Dagger graph in FeatureScope from CompaniesCatalogModule, drawing shared
 * objects from CoreComponentApi, and exposes it as CompaniesCatalogComponentApi.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
  dependencies = [CoreComponentApi::class],
  modules = [CompaniesCatalogModule::class]
)
@FeatureScope
interface CompaniesCatalogComponent : CompaniesCatalogComponentApi
