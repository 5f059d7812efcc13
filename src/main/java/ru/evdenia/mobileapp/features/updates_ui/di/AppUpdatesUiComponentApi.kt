/*
 * Exposes the updates ViewModel factory. Its @Named qualifier must match the one on the provider
 * in AppUpdatesUiModule.
 */
package ru.evdenia.mobileapp.features.updates_ui.di

import androidx.lifecycle.ViewModelProvider
import javax.inject.Named

interface AppUpdatesUiComponentApi {

    // ViewModel factories
    @Named(AppUpdatesUiModule.UPDATES_VIEW_MODEL_FACTORY)
    fun provideUpdatesViewModelFactory(): ViewModelProvider.Factory
}
