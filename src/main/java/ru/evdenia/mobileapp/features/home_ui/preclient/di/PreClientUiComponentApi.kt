/*
 * Contract of the pre-client UI graph: fragments call the matching inject overload to receive
 * their fields, and other code can pull an ErrorUiResolver straight from the component.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientFlowFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientMoreFragment

interface PreClientUiComponentApi {
    fun inject(fragment: PreClientFlowFragment)
    fun inject(fragment: PreClientHomeFragment)
    fun inject(fragment: PreClientMoreFragment)
    fun inject(fragment: AppSettingsFragment)

    /**
     * Not bound in PreClientUiModule, so Dagger must get it from a dependency's API.
     */
    fun provideErrorUiResolver(): ErrorUiResolver
}
