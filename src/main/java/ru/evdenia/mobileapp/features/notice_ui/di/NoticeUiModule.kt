/*
 * Dagger module that builds the notice view model factory. It uses the notice and account
 * interactors, which the component resolves from its dependencies.
 */
package ru.evdenia.mobileapp.features.notice_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
internal class NoticeUiModule {

    /**
     * UiScope keeps one factory per NoticeUiComponent, shared by the fragments injected from that
     * component.
     */
    @Provides
    @UiScope
    fun provideNoticeViewModelFactory(
        noticeInteractor: INoticeInteractor,
        accountInteractor: IAccountInteractor
    ): NoticeViewModelFactory =
        NoticeViewModelFactory(noticeInteractor, accountInteractor)
}
