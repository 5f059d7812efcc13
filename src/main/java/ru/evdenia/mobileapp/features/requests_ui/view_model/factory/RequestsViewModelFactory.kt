/*
 * Builds the request screens' view models for ViewModelProvider by passing in the interactors held
 * by the factory. The details view model receives all three interactors, while the create, list
 * and filters view models receive only the requests interactor. Asking for any other class makes
 * create throw IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.requests_ui.view_model.CreateRequestViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestDetailsViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestFiltersViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestListViewModel

class RequestsViewModelFactory(
    private val requestsInteractor: IRequestsInteractor,
    private val managerChatInteractor: IManagerChatInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested top to bottom and the first match wins. isAssignableFrom is also
        // true when modelClass is a supertype, so asking for ViewModel itself yields a
        // RequestDetailsViewModel.
        return when {
            modelClass.isAssignableFrom(RequestDetailsViewModel::class.java) -> {
                RequestDetailsViewModel(requestsInteractor, managerChatInteractor, accountInteractor) as T
            }

            modelClass.isAssignableFrom(CreateRequestViewModel::class.java) -> {
                CreateRequestViewModel(requestsInteractor) as T
            }

            modelClass.isAssignableFrom(RequestListViewModel::class.java) -> {
                RequestListViewModel(requestsInteractor) as T
            }

            modelClass.isAssignableFrom(RequestFiltersViewModel::class.java) -> {
                RequestFiltersViewModel(requestsInteractor) as T
            }

            else -> {
                throw IllegalArgumentException("Unsupported viewModel class: $modelClass")
            }
        }
    }
}
