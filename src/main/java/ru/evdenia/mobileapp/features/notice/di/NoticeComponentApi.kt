/*
 * Interface through which other code obtains the notification feature's interactor.
 */
package ru.evdenia.mobileapp.features.notice.di

import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor

/**
 * API компонента уведомлений
 */
interface NoticeComponentApi {
    fun provideNoticeInteractor(): INoticeInteractor
}
