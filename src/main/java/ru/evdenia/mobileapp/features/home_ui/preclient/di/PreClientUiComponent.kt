/*
 * Builds the pre-client UI graph, UI-scoped, from the auth, chat and core-UI component APIs plus
 * PreClientUiModule, and exposes it only through PreClientUiComponentApi.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@[UiScope Component(
    dependencies = [
        AuthComponentApi::class,
        ChatComponentApi::class,
        CoreUiComponentApi::class
    ],
    modules = [PreClientUiModule::class]
)]
interface PreClientUiComponent : PreClientUiComponentApi
