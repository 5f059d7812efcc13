/*
 * Dagger component for the feedback feature: builds the module's bindings in feature scope and
 * takes its core dependencies from the core component API.
 */
package ru.evdenia.mobileapp.features.feedback.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
    modules = [
        FeedbackModule::class
    ],
    dependencies = [CoreComponentApi::class]
)
@FeatureScope
interface FeedbackComponent : FeedbackComponentApi
