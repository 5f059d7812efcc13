/*
 * Builds view models for the chat feature and gives each the manager chat and account interactors
 * held by this factory. RequestDetailsChatViewModel is the only class it supports; any other class
 * makes create throw IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.chat_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.chat_ui.view_model.RequestDetailsChatViewModel

class ChatViewModelFactory(
    private val managerChatInteractor: IManagerChatInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for a supertype such as ViewModel itself.
            // The unchecked cast to T rests on this check.
            modelClass.isAssignableFrom(RequestDetailsChatViewModel::class.java) -> {
                RequestDetailsChatViewModel(
                    managerChatInteractor,
                    accountInteractor
                ) as T
            }

            else -> throw IllegalArgumentException("Unsupported viewModel class: $modelClass")
        }
    }
}
