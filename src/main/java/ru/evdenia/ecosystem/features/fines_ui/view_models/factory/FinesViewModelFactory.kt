/*
 * Builds the three fines screen view models for ViewModelProvider. Each one gets the single
 * interactor passed to this factory, and any other requested class is rejected.
 */
package ru.evdenia.ecosystem.features.fines_ui.view_models.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesDetailsViewModel
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesFilterViewModel
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesHistoryViewModel

class FinesViewModelFactory(
    private val finesInteractor: IFinesInteractor,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because a branch is taken only when modelClass is assignable
     * from the class that branch builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked in order, so a request for ViewModel itself matches the first
        // branch and gets a FinesHistoryViewModel.
        return when {
            modelClass.isAssignableFrom(FinesHistoryViewModel::class.java) -> {
                FinesHistoryViewModel(
                    finesInteractor = finesInteractor,
                ) as T
            }
            modelClass.isAssignableFrom(FinesFilterViewModel::class.java) -> {
                FinesFilterViewModel(
                    finesInteractor = finesInteractor,
                ) as T
            }
            modelClass.isAssignableFrom(FinesDetailsViewModel::class.java) -> {
                FinesDetailsViewModel(
                    finesInteractor = finesInteractor
                ) as T
            }
            else -> throw IllegalArgumentException()
        }
    }
}
