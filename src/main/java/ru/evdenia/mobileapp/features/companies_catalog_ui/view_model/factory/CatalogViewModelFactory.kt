/*
 * Builds the two catalog view models for ViewModelProvider, giving each one its own interactor
 * from the pair passed in at construction.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.AddressCatalogViewModel
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.CompaniesCatalogViewModel

class CatalogViewModelFactory(
    private val companiesCatalogInteractor: ICompaniesCatalogInteractor,
    private val addressCatalogInteractor: IAddressCatalogInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order and match when the requested class is the view model itself
        // or one of its supertypes, so asking for ViewModel itself yields a
        // CompaniesCatalogViewModel; any other class throws without a message.
        val viewModel: ViewModel = when {
            modelClass.isAssignableFrom(CompaniesCatalogViewModel::class.java) -> {
                CompaniesCatalogViewModel(companiesCatalogInteractor)
            }
            modelClass.isAssignableFrom(AddressCatalogViewModel::class.java) -> {
                AddressCatalogViewModel(addressCatalogInteractor)
            }
            else -> throw IllegalArgumentException()
        }
        // T cannot be checked because of erasure, but the matched branch means the instance fits
        // the requested class.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
