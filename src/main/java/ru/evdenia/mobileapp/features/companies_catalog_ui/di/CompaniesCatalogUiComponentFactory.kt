/*
 * Creates the catalog UI component for ComponentStorage: create fetches both component APIs it
 * depends on from the same storage, then hands them to the Dagger builder, and isReleasable
 * reports the component as not releasable.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.di

import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

// Фабрика для UI компоненты CompaniesCatalog модуля
class CompaniesCatalogUiComponentFactory : IComponentFactory<CompaniesCatalogUiComponent> {

  override fun getName(): String = "CompaniesCatalogUiComponent"

  override fun isReleasable(): Boolean = false

  override fun create(componentStorage: ComponentStorage): CompaniesCatalogUiComponent {
    // Both dependencies are resolved before building, because the Dagger builder's build() fails
    // if a declared component dependency was not set.
    val coreComponent = componentStorage
      .getOrCreateComponent(CoreUiComponentApi::class)

    val companiesCatalogComponent = componentStorage
      .getOrCreateComponent(CompaniesCatalogComponentApi::class)

    return DaggerCompaniesCatalogUiComponent
      .builder()
      .coreUiComponentApi(coreComponent)
      .companiesCatalogComponentApi(companiesCatalogComponent)
      .build()
  }
}
