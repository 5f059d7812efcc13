/*
 * Builds ServerStatusViewModel for a ViewModelProvider, passing it the interactor and restart use
 * case this factory was constructed with, and makes a new instance on each create call.
 */
package ru.evdenia.mobileapp.features.server_status_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.server_status_ui.view_model.ServerStatusViewModel

class ServerStatusViewModelFactory(
    private val serverStatusInteractor: IServerStatusInteractor,
    private val restartAppUseCase: IRestartAppUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ServerStatusViewModel or any supertype of it, such as ViewModel; any other class
        // gets an IllegalArgumentException with no message.
        if (!modelClass.isAssignableFrom(ServerStatusViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        @Suppress("UNCHECKED_CAST")
        return ServerStatusViewModel(serverStatusInteractor, restartAppUseCase) as T
    }
}
