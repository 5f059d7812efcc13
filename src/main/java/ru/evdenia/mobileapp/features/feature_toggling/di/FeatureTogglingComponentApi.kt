/*
 * Exposes the feature-toggling interactor to code outside this module.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di

import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor

interface FeatureTogglingComponentApi {

    fun provideFeatureTogglingInteractor(): IFeatureTogglingInteractor

}
