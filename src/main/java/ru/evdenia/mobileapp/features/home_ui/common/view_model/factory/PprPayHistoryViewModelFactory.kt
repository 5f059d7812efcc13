/*
 * Creates a PprPayHistoryViewModel that is handed the employee cards interactor held by this
 * factory. Any other requested class fails with IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.common.view_model.PprPayHistoryViewModel

@Suppress("UNCHECKED_CAST")
class PprPayHistoryViewModelFactory constructor(
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when {
            modelClass.isAssignableFrom(PprPayHistoryViewModel::class.java) ->
                PprPayHistoryViewModel(employeeCardsInteractor)

            modelClass.isAssignableFrom(PprPayHistoryViewModel::class.java) ->
                PprPayHistoryViewModel(employeeCardsInteractor)

            else -> throw IllegalArgumentException()
        }

        // The unchecked cast holds because a branch only matches when T is a supertype of
        // PprPayHistoryViewModel.
        return viewModel as T
    }
}
