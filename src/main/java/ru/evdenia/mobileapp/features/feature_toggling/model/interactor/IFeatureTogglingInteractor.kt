/*
 * Declares the availability check that callers query, one feature at a time.
 */
package ru.evdenia.mobileapp.features.feature_toggling.model.interactor

import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature

interface IFeatureTogglingInteractor {
    fun isFeatureAvailable(feature: AppFeature): Boolean
}
