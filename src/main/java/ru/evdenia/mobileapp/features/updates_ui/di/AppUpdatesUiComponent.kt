/*
 * Declares the Dagger component for the updates UI. It takes the interactor from
 * AppUpdateComponentApi and adds the view-model factory binding from AppUpdatesUiModule.
 */
package ru.evdenia.mobileapp.features.updates_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.updates.di.AppUpdateComponentApi

@Component(
    dependencies = [
        // Update
        AppUpdateComponentApi::class
    ],
    modules = [
        // Update module
        AppUpdatesUiModule::class,
    ]
)
@UiScope
internal interface AppUpdatesUiComponent : AppUpdatesUiComponentApi
