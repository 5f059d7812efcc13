/*
 * Dagger component in UiScope that combines FeedbackUiModule with the bindings exposed by four
 * other feature components. The generated DaggerFeedbackUiComponent is what
 * FeedbackUiComponentFactory builds, and it is exposed as FeedbackUiComponentApi.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.feedback.di.FeedbackComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    dependencies = [
        CoreUiComponentApi::class,
        AuthComponentApi::class,
        FeedbackComponentApi::class,
        CmsComponentApi::class
    ], modules = [
        FeedbackUiModule::class
    ]
)
interface FeedbackUiComponent : FeedbackUiComponentApi
