/*
 * Dagger component that builds the feature-toggling graph from the core component and the feature
 * module, in the feature scope.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di

import dagger.Component

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    dependencies = [CoreComponentApi::class],
    modules = [FeatureTogglingModule::class],
)
/**
 * Internal, so other modules reach it only through FeatureTogglingComponentApi.
 */
internal interface FeatureTogglingComponent : FeatureTogglingComponentApi
