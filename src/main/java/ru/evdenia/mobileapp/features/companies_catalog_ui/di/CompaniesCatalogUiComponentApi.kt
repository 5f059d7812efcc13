package ru.evdenia.mobileapp.features.companies_catalog_ui.di

import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment

// Выставляемый наружу интерфейс для компоненты UI слоя модуля CompaniesCatalog
interface CompaniesCatalogUiComponentApi {

  // Инжектор для фрагмента с каталогом компаний
  fun inject(companiesCatalogFragment: CompaniesCatalogFragment)
  // Инжектор для фрагмента с каталогом адресов
  fun inject(addressCatalogFragment: AddressCatalogFragment)
}
