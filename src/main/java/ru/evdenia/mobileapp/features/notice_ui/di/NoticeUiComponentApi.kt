/*
 * Public surface of the notification UI component. It injects the list fragment and hands out the
 * view model factory and the error resolver.
 */
package ru.evdenia.mobileapp.features.notice_ui.di

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsListFragment
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory

interface NoticeUiComponentApi {
    /**
     * Fills the fragment's injectable members from this component's bindings.
     */
    fun inject(notificationsListFragment: NotificationsListFragment)

    fun provideNoticeViewModelFactory(): NoticeViewModelFactory

    fun provideErrorUiResolver(): ErrorUiResolver
}
