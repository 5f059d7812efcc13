/*
 * Dagger component for the server status screens, built from ServerStatusUiModule with a
 * CoreComponentApi instance supplied to its builder.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    modules = [ServerStatusUiModule::class],
    dependencies = [CoreComponentApi::class]
)
interface ServerStatusUiComponent : ServerStatusUiComponentApi
