/*
 * Creates the feature's Dagger component on request from ComponentStorage, taking the core
 * component it depends on from that same storage.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CompaniesCatalogComponentFactory :
  IComponentFactory<CompaniesCatalogComponentApi> {
  override fun create(componentStorage: ComponentStorage): CompaniesCatalogComponentApi {
    // Each call builds a new component graph, and getOrCreateComponent means the core component is
    // fetched or created before this one exists.
    return DaggerCompaniesCatalogComponent.builder()
      .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
      .build()
  }

  override val name = CompaniesCatalogComponentApi::class.java.simpleName
  override val isReleasable = false
}
