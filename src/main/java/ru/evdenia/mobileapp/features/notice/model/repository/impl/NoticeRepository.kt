/*
 * Syncs notices from the remote API into the local DAO, then returns the whole cache. The fetch
 * runs from the day of the newest cached notice, or the app's install date when the cache is
 * empty, up to today. Fetched notices are inserted, and the full cache is re-read and sorted
 * newest first.
 */
package ru.evdenia.mobileapp.features.notice.model.repository.impl

import java.time.LocalDate
import java.util.Date

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.features.domain.NoticeDao
import ru.evdenia.mobileapp.features.notice.model.data_source.remote.INoticeApi
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.toDate
import ru.evdenia.mobileapp.utils.toString

class NoticeRepository(
    private val noticeApi: INoticeApi,
    private val noticeDao: NoticeDao,
) : INoticeRepository {
    override suspend fun getNotices(topics: List<String>): List<Notice> {
        val cachedNotices = noticeDao.getAll()

        val localDate = LocalDate.now()
        val packageManager = App.get().applicationContext.packageManager
        val packageName = App.get().applicationContext.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // Notices are loaded from the newest cached one, or from the install date
        var lastDate: Date = Date(packageInfo.firstInstallTime)
        // Converts today's LocalDate to a Date through its yyyy-MM-dd text.
        val currentDate: Date = localDate.toString().toDate(DatePattern.yyyy_MM_dd)

        // Topics go to the API as one comma-separated value, for example [a, b] becomes "a,b".
        val topicsString: String = topics.joinToString(",")

        if (cachedNotices.isNotEmpty()) {
            val lastNotice =
                cachedNotices.maxByOrNull {
                    // Every cached notice must have a dateCreate, because a null one throws here.
                    it.dateCreate!!.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss_dot_SSSZ)
                }

            lastDate =
                lastNotice!!.dateCreate!!.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss_dot_SSSZ)
        }

        val currentDateString: String = currentDate.toString(DatePattern.yyyy_MM_dd)
        // Only the day part is sent, so the range includes the newest cached notice's day again.
        val lastDateString: String = lastDate.toString(DatePattern.yyyy_MM_dd)


        val notices = noticeApi.loadNotices(lastDateString, currentDateString, topicsString)
        // On a first sync every fetched notice is marked unread. Later syncs keep isRead as the
        // API sent it.
        if (cachedNotices.isEmpty()) {
            for (notice in notices) {
                notice.isRead = false
            }
        }
        noticeDao.insertAll(notices)

        // The cache is re-read so that earlier and new notices are returned together. A null
        // dateCreate sorts last in this descending order.
        val cachedSortedNotices = noticeDao.getAll().sortedByDescending { notice ->
            notice.dateCreate?.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss_dot_SSSZ)
        }

        return cachedSortedNotices
    }

    /**
     * Delegates replacing the whole cache to the DAO.
     */
    override suspend fun replaceNotices(notices: List<Notice>) {
        noticeDao.replaceAll(notices)
    }
}
