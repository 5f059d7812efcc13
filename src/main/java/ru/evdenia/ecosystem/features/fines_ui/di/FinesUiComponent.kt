/*
 * Dagger component in UiScope that combines the fines and core UI dependencies with FinesUiModule
 * and exposes the injectors of FinesUiComponentApi.
 */
package ru.evdenia.ecosystem.features.fines_ui.di

import dagger.Component
import ru.evdenia.ecosystem.features.fines.di.FinesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@Component(
    dependencies = [FinesComponentApi::class, CoreUiComponentApi::class],
    modules = [FinesUiModule::class]
)
@UiScope
interface FinesUiComponent : FinesUiComponentApi
