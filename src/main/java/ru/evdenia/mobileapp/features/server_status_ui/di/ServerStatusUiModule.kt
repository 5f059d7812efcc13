/*
 * Provides the ViewModelProvider.Factory for the server status screens by passing the server
 * status interactor and the restart-app use case into ServerStatusViewModelFactory.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.server_status_ui.view_model.factory.ServerStatusViewModelFactory

@Module
class ServerStatusUiModule {

    /**
     * UiScope makes Dagger keep one factory per ServerStatusUiComponent, so both injected
     * activities receive the same instance.
     */
    @Provides
    @UiScope
    fun provideServerStatusViewModelFactory(serverStatusInteractor: IServerStatusInteractor,
                                      restartAppUseCase: IRestartAppUseCase): ViewModelProvider.Factory =
        ServerStatusViewModelFactory(serverStatusInteractor, restartAppUseCase)
}
