/*
 * Exposes the component's one job: injecting dependencies into AppSettingsFragment.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

interface AnonymousUiComponentApi {
    fun inject(appSettingsFragment: AppSettingsFragment)
}
