/*
 * Defines suspend operations for reading notices by topic and replacing the stored set.
 */
package ru.evdenia.mobileapp.features.notice.model.interactor

import ru.evdenia.mobileapp.features.domain.Notice

interface INoticeInteractor {
    suspend fun getNotices(topics: List<String>): List<Notice>
    suspend fun replaceNotices(notices: List<Notice>)
}
