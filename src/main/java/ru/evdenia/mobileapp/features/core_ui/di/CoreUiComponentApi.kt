/*
 * Three of these are built in CoreUiModule under FeatureScope, so one CoreUiComponent gives every
 * caller the same resolver and preference wrappers.
 */
package ru.evdenia.mobileapp.features.core_ui.di

import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences

/**
 * What the UI components of the features take from core_ui.
 */
interface CoreUiComponentApi {

    fun provideErrorUiResolver(): ErrorUiResolver

    fun provideOnBoardingPreferences(): IOnBoardingPreferences

    fun providePaymentsPreferences(): IPaymentsPreferences

    /**
     * CoreUiModule does not provide this one, so the component passes it on from one of its
     * dependency components.
     */
    fun provideFeatureTogglingInteractor(): IFeatureTogglingInteractor
}
