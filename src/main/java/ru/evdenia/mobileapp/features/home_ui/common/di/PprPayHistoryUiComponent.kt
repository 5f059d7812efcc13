/*
 * Declares the UI-scoped Dagger graph that injects PprPayHistoryFragment, built from the core UI
 * and cards component APIs plus PprPayHistoryUiModule.
 */
package ru.evdenia.mobileapp.features.home_ui.common.di

import dagger.Component
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.scope.UiScope

/**
 * Shares its scope with the module's provider, so one view model factory is kept per component
 * instance.
 */
@UiScope
@Component(
    dependencies = [
        CoreUiComponentApi::class,
        CardsComponentApi::class
    ],
    modules = [
        PprPayHistoryUiModule::class
    ]
)
interface PprPayHistoryUiComponent {
    fun inject(pprPayHistoryFragment: PprPayHistoryFragment)
}
