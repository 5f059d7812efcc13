/*
 * Declares the data-side lookup that decides whether a single feature is available, which the
 * interactor calls.
 */
package ru.evdenia.mobileapp.features.feature_toggling.model.repository

import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature

interface IFeatureTogglingRepository {
    fun isFeatureAvailable(feature: AppFeature): Boolean
}
