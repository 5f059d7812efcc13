/*
 * Declares the Dagger component for the settings screen, combining AnonymousUiModule bindings with
 * those exposed by AuthComponentApi, under UiScope.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@Component(
    modules = [
        AnonymousUiModule::class,
    ],
    dependencies = [
        AuthComponentApi::class,
    ]
)
@UiScope
interface AnonymousUiComponent : AnonymousUiComponentApi
