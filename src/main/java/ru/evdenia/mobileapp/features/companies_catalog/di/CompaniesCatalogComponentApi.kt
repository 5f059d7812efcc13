/*
 * Declares the two interactors the feature hands to other code; Dagger implements these methods,
 * returning the FeatureScope instances made by CompaniesCatalogModule.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di

import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor

interface CompaniesCatalogComponentApi {
  fun provideCompanyCatalogInteractor(): ICompaniesCatalogInteractor

  fun provideAddressCatalogInteractor(): IAddressCatalogInteractor
}
