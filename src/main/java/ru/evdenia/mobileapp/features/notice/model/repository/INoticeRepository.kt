/*
 * Defines the storage-facing contract for fetching notices by topic and replacing all stored
 * notices.
 */
package ru.evdenia.mobileapp.features.notice.model.repository

import ru.evdenia.mobileapp.features.domain.Notice

interface INoticeRepository {
    suspend fun getNotices(topics: List<String>): List<Notice>
    suspend fun replaceNotices(notices: List<Notice>)
}
