/*
 * Answers whether a feature is available by passing each query straight to the injected
 * repository, with no logic, caching or fallback of its own.
 */
package ru.evdenia.mobileapp.features.feature_toggling.model.interactor.impl

import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository

class FeatureTogglingInteractor(
    private val repository: IFeatureTogglingRepository
) : IFeatureTogglingInteractor {
    override fun isFeatureAvailable(feature: AppFeature): Boolean {
        return repository.isFeatureAvailable(feature)
    }
}
