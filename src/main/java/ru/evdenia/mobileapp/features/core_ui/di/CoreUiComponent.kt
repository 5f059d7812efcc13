package ru.evdenia.mobileapp.features.core_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.feature_toggling.di.FeatureTogglingComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Preferences come from CoreComponentApi and the feature toggles from FeatureTogglingComponentApi;
 * CoreUiModule adds the error resolver.
 */
@FeatureScope
@Component(
    modules = [CoreUiModule::class],
    dependencies = [CoreComponentApi::class, FeatureTogglingComponentApi::class]
)
interface CoreUiComponent : CoreUiComponentApi
