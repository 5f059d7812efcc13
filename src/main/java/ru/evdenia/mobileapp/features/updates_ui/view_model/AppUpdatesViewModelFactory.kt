/*
 * Builds an AppUpdatesViewModel around the interactor given at construction when Android's
 * ViewModelProvider asks for that class or a supertype of it, and throws IllegalArgumentException
 * for any other class.
 */
package ru.evdenia.mobileapp.features.updates_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor

class AppUpdatesViewModelFactory(
    private val appUpdatesInteractor: IAppUpdatesInteractor
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when {
            modelClass.isAssignableFrom(AppUpdatesViewModel::class.java) -> {
                AppUpdatesViewModel(appUpdatesInteractor)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
        // The unchecked cast holds because modelClass is AppUpdatesViewModel or one of its
        // supertypes.
        return viewModel as T
    }
}
