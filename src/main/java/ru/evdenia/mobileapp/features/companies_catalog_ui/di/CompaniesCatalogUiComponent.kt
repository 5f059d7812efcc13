/*
 * Declares the Dagger graph for the catalog UI fragments, fed by the core UI and companies catalog
 * APIs plus the module that supplies the view model factory.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

// Компонента для UI слоя модуля CompaniesCatalog
@UiScope
@Component(
  dependencies = [
    CoreUiComponentApi::class,
    CompaniesCatalogComponentApi::class
  ],
  modules = [
    CompaniesCatalogUiModule::class
  ]
)
interface CompaniesCatalogUiComponent : CompaniesCatalogUiComponentApi
