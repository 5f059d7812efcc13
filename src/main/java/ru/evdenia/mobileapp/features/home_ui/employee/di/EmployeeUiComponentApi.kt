/*
 * Lists what the employee UI component gives to outside code: two shared services, field injection
 * for four fragments, and the employee view model factory.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.AboutCardInfoFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardDetailsFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory

interface EmployeeUiComponentApi {

    fun provideFeatureTogglingInteractor(): IFeatureTogglingInteractor

    fun provideErrorUiResolver(): ErrorUiResolver

    /**
     * Dagger fills a fragment's injected fields only when the matching inject method is called.
     * The fragment must make that call before it reads them.
     */
    fun inject(fragment: EmployeeHomeFragment)

    fun inject(fragment: AnonymousMoreFragment)

    fun inject(fragment: EmployeeCardDetailsFragment)

    fun inject(fragment: AboutCardInfoFragment)

    /**
     * Scoped in EmployeeUiModule, so callers of the same component get the same factory instance.
     */
    fun provideEmployeeViewModelFactory(): EmployeeViewModelFactory
}
