/*
 * Surface of the feedback UI component that callers reach through component storage. It injects
 * the two feedback fragments and hands out the view model factory and error resolver, as
 * InAppReviewManager does for the factory.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFragment
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackThemeFragment
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory

interface FeedbackUiComponentApi {
    fun inject(feedbackFragment: FeedbackFragment)
    fun inject(feedbackThemeFragment: FeedbackThemeFragment)

    fun provideFeedbackViewModelFactory(): FeedbackViewModelFactory

    fun provideErrorUiResolver(): ErrorUiResolver
}
