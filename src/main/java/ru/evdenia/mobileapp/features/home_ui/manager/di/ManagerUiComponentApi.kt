/*
 * Lists what callers may obtain from the manager UI component: two fragment injection targets,
 * plus provision methods for the feature-toggle interactor, the error resolver and the view-model
 * factory.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di

import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory

interface ManagerUiComponentApi {

    fun inject(managerRepairServiceFragment: ManagerFlowFragment)
    fun inject(companyCardsFlowFragment: CompanyCardsFlowFragment)

    fun provideFeatureTogglingInteractor(): IFeatureTogglingInteractor
    fun provideErrorUiResolver(): ErrorUiResolver
    /**
     * Returns the UiScope-scoped factory, so repeated calls on one component give the same
     * instance.
     */
    fun provideManagerViewModelFactory(): ManagerViewModelFactory

}
