/*
 * Decides feature availability by running each feature's own predicate against one fixed
 * configuration object built when the repository is created.
 */
package ru.evdenia.mobileapp.features.feature_toggling.model.repository.impl

import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.AppFeatureConfig
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository

class FeatureTogglingRepository : IFeatureTogglingRepository {

    /**
     * Заглушка - конфигурация фич захардкожена здесь
     */
    private val appConfig = AppFeatureConfig(
        employeeTransneftBanner = true,
        teboilBanner = true,
        benzuberLoyaltyProgramBanner = true,
        newYearPromoBanner = true
    )

    override fun isFeatureAvailable(feature: AppFeature): Boolean {
        // The config is never reread, so repeated calls for the same feature get the same answer;
        // which flag counts is chosen by the predicate, not here.
        return feature.predicate.invoke(appConfig)
    }
}
