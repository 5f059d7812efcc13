/*
 * Builds the two geo-object search view models for a ViewModelProvider, giving each the interactor
 * passed to this factory.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.SearchCityViewModel
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.SearchPlacesViewModel

class GeoObjectsViewModelFactory(
    private val geoObjectsInteractor: IGeoObjectsInteractor
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when {
            modelClass.isAssignableFrom(SearchCityViewModel::class.java) -> {
                SearchCityViewModel(geoObjectsInteractor)
            }

            modelClass.isAssignableFrom(SearchPlacesViewModel::class.java) -> {
                SearchPlacesViewModel(geoObjectsInteractor)
            }

            else -> {
                // Any other requested class is rejected with an exception that carries no message.
                throw IllegalArgumentException()
            }
        }
        // The cast holds because each branch builds a subtype of modelClass; asking for ViewModel
        // itself matches the first check and gets a SearchCityViewModel.
        return viewModel as T
    }
}
