/*
 * Binds one CatalogViewModelFactory per UI component, built from the company and address catalog
 * interactors.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

// Модуль, который предоставляет view model factory
@Module
internal class CompaniesCatalogUiModule {

  @Provides
  @UiScope
  fun provideCompaniesCatalogViewModelFactory(
    companiesCatalogInteractor: ICompaniesCatalogInteractor,
    addressCatalogInteractor: IAddressCatalogInteractor
  ): CatalogViewModelFactory =
    CatalogViewModelFactory(companiesCatalogInteractor, addressCatalogInteractor)
}
