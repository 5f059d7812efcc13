/*
 * Binds the updates ViewModel factory around the interactor from the update component. The
 * provider is unscoped, so each request makes a new AppUpdatesViewModelFactory.
 */
package ru.evdenia.mobileapp.features.updates_ui.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor
import ru.evdenia.mobileapp.features.updates_ui.view_model.AppUpdatesViewModelFactory

@Module
internal class AppUpdatesUiModule {

    companion object {
        /**
         * This qualifier string is shared by the provider below and by AppUpdatesUiComponentApi.
         */
        const val UPDATES_VIEW_MODEL_FACTORY = "UPDATES_VIEW_MODEL_FACTORY"
    }

    @Provides
    @Named(UPDATES_VIEW_MODEL_FACTORY)
    fun provideAppUpdateViewModelFactory(appUpdatesInteractor: IAppUpdatesInteractor): ViewModelProvider.Factory =
        AppUpdatesViewModelFactory(appUpdatesInteractor)
}
