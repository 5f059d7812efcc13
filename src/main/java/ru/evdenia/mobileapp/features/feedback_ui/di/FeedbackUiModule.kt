/*
 * Supplies the one binding the feedback UI component adds itself. The interactors and auth
 * preferences it needs are not built here; Dagger resolves them from the dependency components'
 * APIs.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class FeedbackUiModule {
    /**
     * With UiScope, one factory is kept per component instance, so the in-app review manager and
     * the feedback fragments share it while the component lives.
     */
    @UiScope
    @Provides
    fun provideFeedbackViewModelFactory(
        feedbackInteractor: IFeedbackInteractor,
        accountInteractor: IAccountInteractor,
        cmsInteractor: ICmsInteractor,
        authPreferences: IAuthPreferences
    ): FeedbackViewModelFactory =
        FeedbackViewModelFactory(
            feedbackInteractor,
            accountInteractor,
            cmsInteractor,
            authPreferences
        )
}
